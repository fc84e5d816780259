/*
 * Listener for MediaScannerConnection scan-completion callbacks, built from a LikeeActivity
 * download task.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.minezo.freeonlinevideodownloader.activity.LikeeActivity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanCompletedListener(LikeeActivity.DownloadTask downloadTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }

}
