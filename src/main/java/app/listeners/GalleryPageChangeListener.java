/*
 * Page-change listener for GalleryActivity whose three callbacks all have empty bodies, so
 * attaching it has no effect.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;

public class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    public final GalleryActivity galleryActivity;

    public GalleryPageChangeListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * No page index is stored here, unlike the full-view page listener.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
