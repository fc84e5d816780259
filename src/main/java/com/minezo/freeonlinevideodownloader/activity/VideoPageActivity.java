package com.minezo.freeonlinevideodownloader.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;

import app.util.AppUtils;

import java.net.URL;

import org.jsoup.Jsoup;

/**
 * A downloader screen that takes a link of its source, fetches the page and saves the video its og:video tag names
 * into the folder its gallery tab lists (Facebook, Likee, Roposo and Snack Video).
 */
public class VideoPageActivity extends AppCompatActivity {
    public EditText search;
    // What each screen sets: its layout, the word its links' host holds, its folder, help screen and app.
    public final int layout;
    public final String source;
    public final String folder;
    public final Class<? extends Activity> stepper;
    public final String appPackage;

    public VideoPageActivity(int layout, String source, String folder, Class<? extends Activity> stepper, String appPackage) {
        this.layout = layout;
        this.source = source;
        this.folder = folder;
        this.stepper = stepper;
        this.appPackage = appPackage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        AppUtils.init();
        search = findViewById(R.id.et_text);
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imInfo).setOnClickListener(v -> startActivity(new Intent(this, stepper)));
        findViewById(R.id.discover).setOnClickListener(v -> AppUtils.openApp(this, appPackage));
        findViewById(R.id.tv_paste).setOnClickListener(v -> paste());
        findViewById(R.id.btnDownload).setOnClickListener(v -> onDownloadClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A link copied in the other app shows up on return.
        paste();
    }

    /** Takes the first clipboard item, but only when it is a link of this source. */
    public void paste() {
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        if (text != null && text.toString().contains(source)) {
            search.setText(text);
        }
    }

    public void onDownloadClick() {
        String link = search.getText().toString();
        if (link.equals("")) {
            AppUtils.showToast(this, getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(link).matches()) {
            AppUtils.showToast(this, getString(R.string.enter_valid_url));
        } else {
            try {
                if (new URL(link).getHost().contains(source)) {
                    download(link);
                } else {
                    AppUtils.showToast(this, getString(R.string.enter_url));
                }
            } catch (Exception e) {
                // A link without a scheme passes the pattern but is no URL.
                AppUtils.showToast(this, getString(R.string.enter_valid_url));
            }
        }
    }

    public void download(String link) {
        AppUtils.showProgress(this);
        new FetchVideoTask().execute(link);
    }

    /** The video address in the page's og:video tag; null for an unreachable page or one without the tag. */
    public static String videoUrl(String link) {
        try {
            return Jsoup.connect(link).get().select("meta[property=og:video]").first().attr("content");
        } catch (Exception e) {
            return null;
        }
    }

    public class FetchVideoTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... links) {
            return videoUrl(links[0]);
        }

        @Override
        public void onPostExecute(String videoUrl) {
            AppUtils.hideProgress();
            if (videoUrl == null || videoUrl.equals("")) {
                AppUtils.showToast(VideoPageActivity.this, getString(R.string.download_failed));
                return;
            }
            AppUtils.downloadFile(videoUrl, folder, VideoPageActivity.this, source + "_" + System.currentTimeMillis() + ".mp4");
            search.setText("");
        }
    }
}
