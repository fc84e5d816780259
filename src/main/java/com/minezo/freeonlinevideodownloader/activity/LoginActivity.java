package com.minezo.freeonlinevideodownloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.minezo.freeonlinevideodownloader.R;

import app.databinding2.ActivityLoginBinding;
import app.utils.PrefsHelper;

/**
 * Instagram's sign-in page. Once the site has set the session cookies, they are kept for the
 * private downloads and the stories, and the caller gets RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";

    public ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Every page the sign-in passes through may be the one that set the cookies.
            @Override
            public void onPageFinished(WebView view, String url) {
                String userId = cookie("ds_user_id");
                String sessionId = cookie("sessionid");
                if (!userId.isEmpty() && !sessionId.isEmpty()) {
                    PrefsHelper.getInstance(LoginActivity.this).preferences.edit().putBoolean("IsInstaLogin", true)
                            .putString("user_id", userId).putString("session_id", sessionId).apply();
                    setResult(RESULT_OK, new Intent().putExtra("key", userId));
                    finish();
                }
            }
        });
        binding.webView.loadUrl(LOGIN_URL);
    }

    /** The value of one of the site's cookies, or "" when it is not set. */
    public String cookie(String name) {
        String cookies = CookieManager.getInstance().getCookie(LOGIN_URL);
        for (String pair : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
