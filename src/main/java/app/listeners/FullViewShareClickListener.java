/*
 * Shares the file at FullViewActivity's current position through AppUtils.shareFile. The flag is
 * true when its name contains ".mp4" and false otherwise.
 */
package app.listeners;

import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;

import app.util.AppUtils;

public class FullViewShareClickListener implements View.OnClickListener {
    public final FullViewActivity fullViewActivity;

    public FullViewShareClickListener(FullViewActivity fullViewActivity) {
        this.fullViewActivity = fullViewActivity;
    }

    @Override
    public void onClick(View v) {
        // The test matches ".mp4" anywhere in the name, so "a.mp4.png" is passed with true.
        if (fullViewActivity.imageFiles.get(fullViewActivity.position).getName().contains(".mp4")) {
            AppUtils.shareFile(fullViewActivity.activity, fullViewActivity.imageFiles.get(fullViewActivity.position).getPath(), true);
        } else {
            AppUtils.shareFile(fullViewActivity.activity, fullViewActivity.imageFiles.get(fullViewActivity.position).getPath(), false);
        }
    }
}
