// Stand-in for androidx FragmentStatePagerAdapter: pages are fragments added to the pager's container.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    // behavior only limits which page is resumed in the real one; every page is resumed here.
    public FragmentStatePagerAdapter(FragmentManager fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // The fragment manager finds the container by id, so the pager needs one.
        fragmentManager.fragmentManager.beginTransaction()
                .add(container.getId(), fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.fragmentManager.beginTransaction()
                .remove((Fragment) object)
                .commitNowAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
