package com.minezo.freeonlinevideodownloader.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.minezo.freeonlinevideodownloader.R;

import app.fragment.HomeFragment;
import app.fragment.MeFragment;
import app.listeners.MainInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the home grid and the Me tab in a pager under tabs, and a settings button. An
 * interstitial loads at once; MainInterstitialAdListener shows it, and the rate dialog may follow.
 */
public class MainActivity extends AppCompatActivity {
    public final String TAG = MainActivity.class.getSimpleName();
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public HomeFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabs = findViewById(R.id.tabs);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        homeFragment = new HomeFragment();
        adapter.fragments.add(homeFragment);
        adapter.titles.add(getString(R.string.home));
        adapter.fragments.add(new MeFragment());
        adapter.titles.add(getString(R.string.me));
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.customView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tab.updateView();
        }
        findViewById(R.id.imSettings).setOnClickListener(v -> startActivity(new Intent(this, Settings.class)));

        interstitialAd = new InterstitialAd(this, getString(R.string.InterMain));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new MainInterstitialAdListener(this))
                .build());
    }

    // The home grid asks for storage through this activity, so the answer is handed on to it.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The rate button of the dialog shown after the interstitial: as on the home grid, the store
     * page opens and the "oke" flag stops the dialog from coming back.
     */
    public void onRateClicked(Dialog dialog, View view) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        dialog.dismiss();
        getSharedPreferences("sirclicked", Context.MODE_PRIVATE).edit().putString("oke", "yes").apply();
    }

    // Cancel only closes the dialog; it comes back after the next interstitial.
    public static void onCancelClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Adapter to handle the tabs
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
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
            return fragments.get(position);
        }
    }
}
