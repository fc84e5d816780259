/*
 * Link handling comes from VideoPageActivity, which the constructor configures with the layout, a
 * name, a save sub-folder, a stepper screen class and the Facebook app's package. After the base
 * setup, onCreate starts loading an interstitial and a native banner. Each ad's listener is given
 * this activity.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import app.listeners.FacebookInterstitialAdListener;
import app.listeners.FacebookNativeAdListener;

/**
 * Takes a Facebook link and saves its video, with a banner and an interstitial.
 */
public class FacebookActivity extends VideoPageActivity {
    public String tag = "FacebookActivity";
    public NativeBannerAd bannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public InterstitialAd interstitialAd;

    public FacebookActivity() {
        // The sub-folder string is the same path AppUtils.init creates as imageFolder.
        super(R.layout.activity_facebook, "facebook", "/VDownloader/Facebook/", StepperFacebook.class, "com.facebook.katana");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this, getString(R.string.FacebookInter));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialAdListener(this)).build());
        bannerAd = new NativeBannerAd(this, getString(R.string.FacebookNative));
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this)).build());
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the base teardown runs.
        bannerAd.destroy();
        super.onDestroy();
    }
}
