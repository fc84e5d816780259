/*
 * Lets the user type feedback. On Send, the text is passed to reports and a thank-you dialog is
 * shown. reports is derived in onCreate from the database handle and "Reports". The click listener
 * is attached before that assignment, which is fine because clicks can only arrive after onCreate
 * returns.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;

import e.d.e.k.e_2;
import e.d.e.k.v.k_2;
import app.listeners.FeedBackCancelListener;

public class FeedBack extends AppCompatActivity {
    public EditText mFeedback;
    public Button mSend;
    public e_2 database;
    public e_2 reports;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        mFeedback = findViewById(R.id.textdata);
        mSend = findViewById(R.id.send);

        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only truly empty text is rejected. A message made of spaces passes.
                if (mFeedback.getText().toString().isEmpty()) {
                    Toast.makeText(FeedBack.this, R.string.failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                String message = mFeedback.getText().toString();
                reports.c().d(message);
                // The field is cleared right after the text is passed on, so tapping Send again
                // hits the empty check.
                mFeedback.setText("");
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FeedBack.this);
                alertDialog.setMessage(getString(R.string.succ));
                // Back or an outside tap cannot dismiss the dialog. It closes only through its
                // button, handled by FeedBackCancelListener.
                alertDialog.setCancelable(false);
                FeedBackCancelListener listener = new FeedBackCancelListener(FeedBack.this);
                alertDialog.setPositiveButton(getText(R.string.okthanks), listener);
                alertDialog.create().show();
            }
        });
        e.d.e.k.h_2 firebaseDatabase = e.d.e.k.h_2.b();
        firebaseDatabase.a();
        database = new e_2(firebaseDatabase.c, k_2.f);
        reports = database.a("Reports");
    }
}
