// Stand-in for androidx PagerAdapter: the pages a ViewPager shows, with its shrunk count/title names.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    // Observers other than the pager
    public final DataSetObservable a_5 = new DataSetObservable();
    // The pager showing this adapter; set by ViewPager.setAdapter
    public DataSetObserver b_3;

    // getCount
    public abstract int c();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    // getPageTitle
    public CharSequence e(int position) {
        return null;
    }
}
