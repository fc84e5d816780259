/*
 * Shows the download history as a set of swipeable tabs and loads two ads. onCreate builds a pager
 * adapter from nine fragment and title pairs added in matching order. It attaches the adapter to
 * the ViewPager and binds the TabLayout, so one tab is created per adapter title. It then swaps
 * each tab's view for one inflated from custom_tab2. The interstitial ad, native banner ad, back
 * button and page change listeners are separate objects, each given this activity. onDestroy
 * releases the banner ad.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.tabs.TabLayout;
import com.minezo.freeonlinevideodownloader.R;

import app.databinding2.ActivityGalleryBinding;
import app.fragment.AudioHistoryFragment;
import app.fragment.ImageHistoryFragment;
import app.fragment.ImageHistoryFragment2;
import app.fragment.OtherHistoryFragment;
import app.fragment.TikTokHistoryFragment;
import app.fragment.TwitterHistoryFragment;
import app.fragment.VideoHistoryFragment;
import app.fragment.VideoHistoryFragment2;
import app.fragment.WhatsappHistoryFragment;
import app.listeners.GalleryBackClickListener;
import app.listeners.GalleryInterstitialAdListener;
import app.listeners.GalleryNativeAdListener;
import app.listeners.GalleryPageChangeListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {
    public ActivityGalleryBinding binding;
    /**
     * Self-reference assigned in onCreate right after the layout is set; it is null before that.
     */
    public GalleryActivity galleryActivity;
    public ProgressDialog progressDialog;

    public InterstitialAd interstitialAd;

    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeBannerAd bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        galleryActivity = this;
        // The ad unit ID comes from the InterGallery string resource. loadAd returns at once and
        // the outcome reaches the listener later, so the ad may not be ready while the screen is
        // first shown.
        interstitialAd = new InterstitialAd(this, getString(R.string.InterGallery));

        InterstitialAdListener interstitialAdListener = new GalleryInterstitialAdListener(GalleryActivity.this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        bannerAd = new NativeBannerAd(GalleryActivity.this, getString(R.string.BannerGallery));
        NativeAdListener nativeAdListener = new GalleryNativeAdListener(GalleryActivity.this);

        // Load a new ad
        bannerAd.loadAd(
                bannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        ViewPager viewPager = binding.viewPager;
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only
        // the page on screen is resumed, and the other created pages stop at STARTED.
        GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(galleryActivity.getSupportFragmentManager(), 1);
        // Fragments and titles are appended in lockstep because getItem and getPageTitle read both
        // lists by the same index. Adding one without the other shifts every later title, or makes
        // getPageTitle throw IndexOutOfBoundsException for the last page.
        pagerAdapter.mFragmentList.add(new VideoHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("Instagram");
        pagerAdapter.mFragmentList.add(new WhatsappHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("Whatsapp");
        pagerAdapter.mFragmentList.add(new TikTokHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("TikTok");
        pagerAdapter.mFragmentList.add(new ImageHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("Facebook");
        pagerAdapter.mFragmentList.add(new TwitterHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("Twitter");
        pagerAdapter.mFragmentList.add(new OtherHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("Likee");
        pagerAdapter.mFragmentList.add(new AudioHistoryFragment());
        pagerAdapter.mFragmentTitleList.add("Snack Video");
        pagerAdapter.mFragmentList.add(new VideoHistoryFragment2());
        pagerAdapter.mFragmentTitleList.add("Sharechat");
        pagerAdapter.mFragmentList.add(new ImageHistoryFragment2());
        pagerAdapter.mFragmentTitleList.add("Roposo");
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one created. From page 0, pages 1 to
        // 4 stay alive, while pages 5 to 8 are destroyed with their state saved by the adapter.
        viewPager.setOffscreenPageLimit(4);
        // Must follow setAdapter, since setupWithViewPager creates the tabs from the adapter's
        // count and page titles, and the loop below needs those tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        ((ImageButton)findViewById(R.id.lyt_back)).setOnClickListener(new GalleryBackClickListener(GalleryActivity.this));


        // Runs after the tabs exist, so getTabAt(i) returns a tab for every i below getTabCount().
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {

            TextView tv = (TextView) LayoutInflater.from(galleryActivity).inflate(R.layout.custom_tab2, null);
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            // Setting the field alone does not redraw the tab; updateView then rebuilds the tab's
            // view so the inflated TextView is what appears.
            tabAt.customView = tv;
            tabAt.updateView();

        }

        // Register the page change listener, creating the listener list on first use
        ViewPager pager = binding.viewPager;
        GalleryPageChangeListener pageChangeListener = new GalleryPageChangeListener(GalleryActivity.this);
        if (pager.mOnPageChangeListeners == null) {
            pager.mOnPageChangeListeners = new ArrayList<>();
        }
        pager.mOnPageChangeListeners.add(pageChangeListener);
        AppUtils.init();
    }


    /**
     * Pages come only from the two public lists. The caller fills them before setAdapter, and
     * getCount reads the fragment list's size whenever the pager asks.
     */
    public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
        public final List<String> mFragmentTitleList = new ArrayList<>();
        public final List<Fragment> mFragmentList = new ArrayList<>();

        public GalleryPagerAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad created in onCreate before the activity is torn down.
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
