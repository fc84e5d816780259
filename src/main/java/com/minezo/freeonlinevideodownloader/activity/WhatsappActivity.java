/*
 * Shows an images tab and a videos tab in a ViewPager backed by TabPagerAdapter, with custom tab
 * views, a back button, an info button that opens StepperWhatsapp, and a button that launches one
 * of two apps by package id. It also loads a native banner ad, destroyed in onDestroy, and applies
 * the language saved in LanguagePrefs to the activity's resources. TabPagerAdapter keeps fragments
 * and titles in two parallel lists that are filled before setAdapter.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.tabs.TabLayout;
import com.minezo.freeonlinevideodownloader.R;

import app.listeners.WhatsappBackClickListener;
import app.listeners.WhatsappNativeAdListener;
import app.databinding2.MainTabsBaseBinding;
import app.downloader.core.fragment.ImagesFragment;
import app.downloader.core.fragment.VideosFragment;
import app.util.LanguagePrefs;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WhatsappActivity extends AppCompatActivity {
  public MainTabsBaseBinding binding;
  public LanguagePrefs localeHelper;
  public WhatsappActivity activity;
  public NativeBannerAd bannerAd;
  public NativeAdLayout nativeAdLayout;
  public LinearLayout adView;
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(WhatsappActivity.this, R.layout.activity_whatsapp);
    activity=WhatsappActivity.this;
    AppUtils.init();
    ViewPager viewPager = binding.viewpager;
    // The behavior value 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
    // so only the fragment on screen is resumed.
    WhatsappActivity.TabPagerAdapter adapter = new WhatsappActivity.TabPagerAdapter(activity.getSupportFragmentManager(), 1);
    // Fragments and titles are paired by index. getCount() counts fragments, and getPageTitle() reads titles at the
    // same position, so every add to one list needs a matching add to the other.
    adapter.fragments.add(new ImagesFragment());
    adapter.titles.add(getResources().getString(R.string.images));

    adapter.fragments.add(new VideosFragment());
    adapter.titles.add(getResources().getString(R.string.videos));
    viewPager.setAdapter(adapter);
    // Keeps one page on each side of the current one alive; with two tabs, both stay in memory.
    viewPager.setOffscreenPageLimit(1);
    // Creates one tab per adapter page with titles from getPageTitle, so it must run after
    // setAdapter and before the loop below reads the tabs.
    binding.tabs.setupWithViewPager(binding.viewpager);
    binding.imBack.setOnClickListener(new WhatsappBackClickListener(this));
    // Replaces each tab's view with an inflated custom_tab TextView; updateView makes the tab
    // apply the new view.
    for (int i = 0; i < binding.tabs.getTabCount(); i++) {
      TextView tabTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
      TabLayout.Tab tabLayout = binding.tabs.getTabAt(i);
      tabLayout.customView = tabTextView;
      tabLayout.updateView();
    }
    // Instantiate a NativeBannerAd object.
    bannerAd = new NativeBannerAd(this, getString(R.string.BannerWhat));
    // The listener receives this activity; loading starts here and the ad is released in
    // onDestroy.
    NativeAdListener nativeAdListener = new WhatsappNativeAdListener(WhatsappActivity.this);
    bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    localeHelper = new LanguagePrefs(activity);
    String language = localeHelper.getLanguage();
    Locale myLocale = new Locale(language);
    Resources res = activity.getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
    conf.locale = myLocale;

    // Strings resolved from here on use the stored language.
    res.updateConfiguration(conf, dm);
    ((ImageView) findViewById(R.id.imInfo)).setOnClickListener(view -> {

      startActivity(new Intent(this, StepperWhatsapp.class));
    });
    ((ImageView) findViewById(R.id.discover)).setOnClickListener(view -> {

      // Tries the first package id, then the second, and shows the not-available toast only when
      // neither has a launch intent.
      Intent intend = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
      Intent intend2 = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
      if (intend != null) {
        activity.startActivity(intend);
      } else if (intend2 != null) {
        activity.startActivity(intend2);
      } else {
        AppUtils.showToast(activity, getResources().getString(R.string.app_not_available));
      }
    });
  }

  @Override public void onDestroy() {
    // Releases the native ad before the superclass destroys the activity.
    bannerAd.destroy();
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    activity=WhatsappActivity.this;

  }

  /**
   * Adapter to handle the tabs
   */
  public static class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Parallel lists indexed by page position; titles.get throws if a page has no matching title.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, int behavior) {
      super(fm, behavior);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the stored instance instead of creating one, so each position always maps to the
      // same fragment added in onCreate.
      return fragments.get(position);
    }

  }
}
