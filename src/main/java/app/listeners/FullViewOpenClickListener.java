/*
 * Opens the file at FullViewActivity's current position in a viewer, choosing AppUtils.openVideo
 * or openImage by the file's name.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;

import app.util.AppUtils;

public class FullViewOpenClickListener implements View.OnClickListener {
    public final FullViewActivity fullViewActivity;

    public FullViewOpenClickListener(FullViewActivity fullViewActivity) {
        this.fullViewActivity = fullViewActivity;
    }

    @Override
    public void onClick(View v) {
        // Any name containing ".mp4" anywhere, e.g. "clip.mp4.jpg", takes the video path. Every
        // other file, including other video formats, is opened as an image.
        if (fullViewActivity.imageFiles.get(fullViewActivity.position).getName().contains(".mp4")) {
            Log.d("SSSSS", "onClick: " + fullViewActivity.imageFiles.get(fullViewActivity.position) + "");
            AppUtils.openVideo(fullViewActivity.activity, fullViewActivity.imageFiles.get(fullViewActivity.position).getPath());
        } else {
            AppUtils.openImage(fullViewActivity.activity, fullViewActivity.imageFiles.get(fullViewActivity.position).getPath());
        }
    }
}
