// Stand-in for FragmentStatePagerAdapter under its shrunk name: pages are fragments added to the pager's container.
package d.n.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class q extends PagerAdapter {
    public final j_2 fragmentManager;

    // behavior only limits which page is resumed in the real one; every page is resumed here.
    public q(j_2 fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
    }

    // getItem
    public abstract Fragment l(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = l(position);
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
