package com.minezo.freeonlinevideodownloader.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;

/**
 * Shows the privacy policy page that ships with the app on the web page screen.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, WebviewAcitivity.class)
                .putExtra("URL", "file:///android_asset/privacy_policy.html")
                .putExtra("Title", getString(R.string.privacy)));
        // The web screen takes this one's place, so back returns to where the policy was opened.
        finish();
    }
}
