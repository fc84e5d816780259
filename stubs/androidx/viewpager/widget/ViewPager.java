// Stand-in for androidx ViewPager: keeps the pages around the current one, shows only the current page, and turns
// one page on a horizontal drag.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Pages from the current one minus offscreenPageLimit (at least 1) to the current one plus it,
 * clamped to the adapter, stay instantiated, so current 5 with limit 1 keeps pages 4 to 6; the
 * rest are destroyed. Other page views are GONE, including views added later through onViewAdded.
 * A drag counts after 64 dp across and more across than vertical; lifting moves one page, forward
 * when the finger went left. Only onPageSelected is dispatched. Unlike the real pager, any data
 * change destroys and rebuilds every page, clamping the current item.
 */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    // The listeners of addOnPageChangeListener; callers create the list on first use.
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private OnPageChangeListener pageChangeListener;
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    // The instantiated pages by position
    private final SparseArray<Object> items = new SparseArray<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    private final float dragDistance;
    private float startX;
    private float startY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragDistance = 64 * getResources().getDisplayMetrics().density;
    }

    // Takes the gesture from the page once it is a drag more across than down.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            setCurrentItem(currentItem + (event.getX() < startX ? 1 : -1));
        }
        return true;
    }

    private void track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float across = Math.abs(event.getX() - startX);
                if (across > dragDistance && across > Math.abs(event.getY() - startY)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.mViewPagerObserver = null;
            destroyItems();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.mViewPagerObserver = observer;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            dispatchPageSelected();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (adapter != null) {
            populate();
        }
    }

    // Pages are made again from the new count; a current page past the end moves to the last one.
    void dataSetChanged() {
        destroyItems();
        int previous = currentItem;
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        populate();
        if (currentItem != previous) {
            dispatchPageSelected();
        }
    }

    private void destroyItems() {
        for (int i = 0; i < items.size(); i++) {
            adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
        }
        items.clear();
    }

    private void populate() {
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position < first || position > last) {
                adapter.destroyItem(this, position, items.valueAt(i));
                items.removeAt(i);
            }
        }
        for (int position = first; position <= last; position++) {
            if (items.get(position) == null) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    // Fragment pages add their views later, when the fragment makes them.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) {
            showIfCurrent(child);
        }
    }

    private void showIfCurrent(View child) {
        Object current = items.get(currentItem);
        boolean shown = current != null && adapter.isViewFromObject(child, current);
        child.setVisibility(shown ? VISIBLE : GONE);
    }

    private void dispatchPageSelected() {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(currentItem);
        }
        if (mOnPageChangeListeners != null) {
            for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
                mOnPageChangeListeners.get(i).onPageSelected(currentItem);
            }
        }
    }
}
