package com.minezo.freeonlinevideodownloader.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import d.b.k.h_2;

import app.listeners.SnackVideoNativeAdListener;
import app.util.AppUtils;
import e.d.e.q.f0.m.n;

import java.net.URL;

/**
 * Takes a Snack Video link, fetches its page and saves the video its og:video tag names.
 */
public class SnackVideoActivity extends h_2 {
    public SnackVideoActivity activity;
    public EditText search;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snackvideo);
        activity = this;
        AppUtils.init();
        search = findViewById(R.id.et_text);
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imInfo).setOnClickListener(v -> startActivity(new Intent(this, StepperSnackVideo.class)));
        findViewById(R.id.discover).setOnClickListener(v -> AppUtils.openApp(activity, "com.kwai.bulldog"));
        findViewById(R.id.tv_paste).setOnClickListener(v -> paste());
        findViewById(R.id.btnDownload).setOnClickListener(v -> onDownloadClick());

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.SnackVideoNative));
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new SnackVideoNativeAdListener(this)).build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A link copied in the other app shows up on return.
        paste();
    }

    /** Takes the first clipboard item, but only when it is a Snack Video link. */
    public void paste() {
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        if (text != null && text.toString().contains("snackvideo")) {
            search.setText(text);
        }
    }

    public void onDownloadClick() {
        String link = search.getText().toString();
        if (link.equals("")) {
            AppUtils.showToast(activity, getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(link).matches()) {
            AppUtils.showToast(activity, getString(R.string.enter_valid_url));
        } else {
            try {
                if (new URL(link).getHost().contains("snackvideo")) {
                    AppUtils.showProgress(activity);
                    new FetchVideoTask().execute(link);
                } else {
                    AppUtils.showToast(activity, getString(R.string.enter_url));
                }
            } catch (Exception e) {
                // A link without a scheme passes the pattern but is no URL.
                AppUtils.showToast(activity, getString(R.string.enter_valid_url));
            }
        }
    }

    @Override
    public void onDestroy() {
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    public class FetchVideoTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... links) {
            try {
                return n.A(links[0]).b().U("meta[property=og:video]").c().d("content");
            } catch (Exception e) {
                // An unreachable page or one without the tag.
                return null;
            }
        }

        @Override
        public void onPostExecute(String videoUrl) {
            AppUtils.hideProgress();
            if (videoUrl == null || videoUrl.equals("")) {
                AppUtils.showToast(activity, getString(R.string.download_failed));
                return;
            }
            AppUtils.downloadFile(videoUrl, "/VDownloader/SnackVideo/", activity, "snackvideo_" + System.currentTimeMillis() + ".mp4");
            search.setText("");
        }
    }
}
