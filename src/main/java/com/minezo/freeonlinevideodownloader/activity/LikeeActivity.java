/*
 * Link handling comes from VideoPageActivity, but download is replaced. It opens a horizontal
 * progress dialog with a cancel button and starts a DownloadTask on the link. The task turns the
 * page link into the video address through the inherited videoUrl, streams the video into
 * AppUtils.otherFolder under a millisecond-stamped name, and publishes a percentage to the dialog.
 * On success the file goes to the media scanner and the search field is cleared. progressDialog
 * and downloadTask are fields, where the cancel listener, given this activity, can reach them.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import app.listeners.CancelDownloadClickListener;
import app.listeners.LikeeNativeAdListener;
import app.listeners.MediaScanCompletedListener;
import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Takes a Likee link and saves its video, showing the progress with a cancel button.
 */
public class LikeeActivity extends VideoPageActivity {
    public String TAG = "LikeeActivity";
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;
    public ProgressDialog progressDialog;
    public DownloadTask downloadTask;

    public LikeeActivity() {
        // This path equals AppUtils' otherFolder, which DownloadTask writes to directly.
        super(R.layout.activity_likee, "likee", "/VDownloader/Likee/", StepperLikee.class, "video.like");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.LikeeNative));
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new LikeeNativeAdListener(this)).build());
    }

    @Override
    public void download(String link) {
        progressDialog = new ProgressDialog(this);
        // The dialog's default maximum is 100, which matches the 0 to 100 percentage that
        // doInBackground publishes.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Back cannot close the dialog, so it stays up until the cancel button is pressed or
        // onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new CancelDownloadClickListener(this));
        progressDialog.show();
        // An AsyncTask runs only once, so each download needs a new task.
        downloadTask = new DownloadTask();
        downloadTask.execute(link);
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
                // If resolving the address throws, file is still null and there is nothing to
                // delete.
                String videoUrl = videoUrl(links[0]);
                HttpURLConnection connection = (HttpURLConnection) new URL(videoUrl).openConnection();
                // This is -1 when the server sends no length. Progress then stays at 0.
                long length = connection.getContentLengthLong();
                file = new File(AppUtils.otherFolder, "likee_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    // Cancellation is checked before each read, so the copy stops within one
                    // 8192-byte buffer of the cancel.
                    while (!isCancelled() && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Long arithmetic keeps done * 100 from overflowing. For example, 500,000
                        // of 2,000,000 bytes gives 25.
                        publishProgress((int) (length > 0 ? done * 100 / length : 0));
                    }
                }
                // A cancel that arrives after the last read still discards the finished file.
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
            // Runs on the main thread, so the dialog can be updated here.
            progressDialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();
            if (file == null) {
                AppUtils.showToast(LikeeActivity.this, getString(R.string.download_failed));
                return;
            }
            // The media scanner registers the new file so that gallery apps can list it.
            MediaScannerConnection.scanFile(LikeeActivity.this, new String[]{file.getPath()}, null, new MediaScanCompletedListener(this));
            AppUtils.showToast(LikeeActivity.this, getString(R.string.download_done) + " " + file.getPath());
            // Clears the field so the next link can be pasted.
            search.setText("");
        }
    }
}
