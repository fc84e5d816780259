package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.minezo.freeonlinevideodownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shared helpers of the downloaders and the gallery: the download folders, messages, the
 * progress dialog, opening and sharing files, and saving a URL to a file.
 */
public class AppUtils {

    // Every download goes below this root; each source writes the sub-folder its gallery tab lists.
    public static String downloadDir;

    // Instagram and ShareChat share one tab folder, as do Facebook and Roposo (GalleryActivity).
    public static File videoFolder, imageFolder, otherFolder, audioFolder, whatsappFolder, tiktokFolder, twitterFolder;

    public static ProgressDialog progressDialog;

    public final Activity activity;

    public AppUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Finds the download root and makes every source folder, so the gallery tabs have something to list.
     */
    public static void init() {
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        videoFolder = new File(downloadDir + "/StatusSaver/ShareChat/");
        imageFolder = new File(downloadDir + "/VDownloader/Facebook/");
        otherFolder = new File(downloadDir + "/VDownloader/Likee/");
        audioFolder = new File(downloadDir + "/VDownloader/SnackVideo/");
        whatsappFolder = new File(downloadDir + "/VDownloader/Whatsapp/");
        tiktokFolder = new File(downloadDir + "/VDownloader/TikTok/");
        twitterFolder = new File(downloadDir + "/VDownloader/Twitter/");
        for (File folder : new File[]{videoFolder, imageFolder, otherFolder, audioFolder, whatsappFolder, tiktokFolder, twitterFolder}) {
            folder.mkdirs();
        }
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Activity activity) {
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Opens the app of the given package, or says it is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            showToast(activity, activity.getString(R.string.app_not_available));
        }
    }

    public static void openVideo(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        activity.startActivity(intent);
    }

    public static void openImage(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        activity.startActivity(intent);
    }

    public static void shareFile(Activity activity, String path, boolean isVideo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }

    /**
     * Saves the bytes at url as fileName in subFolder below the download root, off the main
     * thread, and says where it went (or that it failed) when done.
     */
    public static void downloadFile(String url, String subFolder, Activity activity, String fileName) {
        new DownloadTask(activity).execute(url, downloadDir + subFolder, fileName);
    }

    /** Writes everything the stream gives into the file. */
    public static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static class DownloadTask extends AsyncTask<String, Void, File> {
        public final Activity activity;

        public DownloadTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public File doInBackground(String... args) {
            File folder = new File(args[1]);
            folder.mkdirs();
            File file = new File(folder, args[2]);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(args[0]).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    copy(in, file);
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            if (file != null) {
                showToast(activity, activity.getString(R.string.download_done) + " " + file.getPath());
            } else {
                showToast(activity, activity.getString(R.string.download_failed));
            }
        }
    }
}
