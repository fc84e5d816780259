// Stand-in for material TabLayout: a scrolling row of tabs, one per pager page, kept in step with the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A few tabs share the width; many scroll.
        setFillViewport(true);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        // Unlike material's TabLayout, this stub throws on a null adapter and reads the pages only
        // once, not again when the adapter's data changes.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            tab.updateView();
        }
        if (pager.mOnPageChangeListeners == null) {
            pager.mOnPageChangeListeners = new ArrayList<>();
        }
        pager.mOnPageChangeListeners.add(new ViewPager.OnPageChangeListener() {
            // Material moves its tab indicator while a page scrolls; this stub draws no indicator
            // and ignores scrolling.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    private void select(int position) {
        for (Tab tab : tabs) {
            // Selection reaches the tab's children, so a custom view can colour itself by state.
            tab.view.setSelected(tab.position == position);
        }
    }

    public class Tab {
        // The custom view; updateView() puts it in the tab
        public View customView;
        final int position;
        final CharSequence text;
        final FrameLayout view;
        private TextView label;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
            view = new FrameLayout(getContext());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> viewPager.setCurrentItem(this.position));
        }

        // Shows the custom view, or a plain label, and puts the title in its text1.
        public void updateView() {
            // Material shows a custom view as soon as setCustomView is called; here customView is
            // a bare field, shown only when updateView runs.
            View content = customView;
            if (content == null) {
                if (label == null) {
                    label = new TextView(getContext());
                    label.setId(android.R.id.text1);
                }
                content = label;
            }
            view.removeAllViews();
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            view.addView(content, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView title = content.findViewById(android.R.id.text1);
            if (title != null) {
                title.setText(text);
            }
        }
    }
}
