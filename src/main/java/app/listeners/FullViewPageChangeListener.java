/*
 * Keeps FullViewActivity's position field in step with the selected ViewPager page, so the delete,
 * open and share listeners act on the page the user sees.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;

public class FullViewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullViewActivity fullViewActivity;

    public FullViewPageChangeListener(FullViewActivity fullViewActivity) {
        this.fullViewActivity = fullViewActivity;
    }


    /**
     * Scroll progress and scroll state changes are ignored; only onPageSelected updates the
     * position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fullViewActivity.position = position;
        System.out.println("Current position==" + fullViewActivity.position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
