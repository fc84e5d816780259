/*
 * Click handler that makes a view act like the system back button by calling
 * GalleryActivity.onBackPressed on each click.
 */
package app.listeners;

import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;

public class GalleryBackClickListener implements View.OnClickListener {

    public final GalleryActivity galleryActivity;

    public GalleryBackClickListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        galleryActivity.onBackPressed();
    }
}
