package com.minezo.freeonlinevideodownloader.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import d.b.k.h_2;

import app.listeners.CancelDownloadClickListener;
import app.listeners.LikeeNativeAdListener;
import app.listeners.MediaScanCompletedListener;
import app.util.AppUtils;
import e.d.e.q.f0.m.n;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Takes a Likee link, fetches its page and saves the video its og:video tag names, showing the
 * progress with a cancel button.
 */
public class LikeeActivity extends h_2 {
    public String TAG = "LikeeActivity";
    public LikeeActivity activity;
    public EditText search;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;
    public ProgressDialog progressDialog;
    public DownloadTask downloadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likee);
        activity = this;
        AppUtils.init();
        search = findViewById(R.id.et_text);
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imInfo).setOnClickListener(v -> startActivity(new Intent(this, StepperLikee.class)));
        findViewById(R.id.discover).setOnClickListener(v -> AppUtils.openApp(activity, "video.like"));
        findViewById(R.id.tv_paste).setOnClickListener(v -> paste());
        findViewById(R.id.btnDownload).setOnClickListener(v -> onDownloadClick());

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.LikeeNative));
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new LikeeNativeAdListener(this)).build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A link copied in the other app shows up on return.
        paste();
    }

    /** Takes the first clipboard item, but only when it is a Likee link. */
    public void paste() {
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        if (text != null && text.toString().contains("likee")) {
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
                if (new URL(link).getHost().contains("likee")) {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new CancelDownloadClickListener(this));
                    progressDialog.show();
                    downloadTask = new DownloadTask();
                    downloadTask.execute(link);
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

    /** Fetches the page, then writes the video itself so it can report progress and stop when cancelled. */
    public class DownloadTask extends AsyncTask<String, Integer, File> {
        @Override
        public File doInBackground(String... links) {
            File file = null;
            try {
                String videoUrl = n.A(links[0]).b().U("meta[property=og:video]").c().d("content");
                HttpURLConnection connection = (HttpURLConnection) new URL(videoUrl).openConnection();
                long length = connection.getContentLengthLong();
                file = new File(AppUtils.otherFolder, "likee_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while (!isCancelled() && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        publishProgress((int) (length > 0 ? done * 100 / length : 0));
                    }
                }
                if (!isCancelled()) {
                    return file;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A cancelled or broken download leaves no partial file.
            if (file != null) {
                file.delete();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();
            if (file == null) {
                AppUtils.showToast(activity, getString(R.string.download_failed));
                return;
            }
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new MediaScanCompletedListener(this));
            AppUtils.showToast(activity, getString(R.string.download_done) + " " + file.getPath());
            search.setText("");
        }
    }
}
