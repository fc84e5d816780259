/*
 * Dialog button handler for LikeeActivity that dismisses its progress dialog and, when a download
 * task exists, sets progress back to 0 and calls cancel(true) on the task.
 */
package app.listeners;

import android.content.DialogInterface;

import com.minezo.freeonlinevideodownloader.activity.LikeeActivity;

public class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    public final LikeeActivity activity;

    public CancelDownloadClickListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.dismiss();
        // The null check lets the button work even before any download task has been created.
        if (activity.downloadTask != null) {
            activity.progressDialog.setProgress(0);
            activity.downloadTask.cancel(true);
        }
    }
}
