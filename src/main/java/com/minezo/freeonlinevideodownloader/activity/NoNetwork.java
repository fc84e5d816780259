package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;

/**
 * Opened by the splash when no network is active; its layout says there is no connection.
 */
public class NoNetwork extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
    }
}
