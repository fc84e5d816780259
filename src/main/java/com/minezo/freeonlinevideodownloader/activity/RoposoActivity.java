/*
 * Roposo screen of the shared downloader. The constructor hands VideoPageActivity its layout, the
 * host word "roposo", the Facebook folder, StepperRoposo as the help screen and the Roposo app
 * package. onCreate then loads a native banner ad whose listener is given this activity.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import app.listeners.RoposoNativeAdListener;

/**
 * Takes a Roposo link and saves its video. Roposo shares Facebook's folder: the gallery lists both in one tab.
 */
public class RoposoActivity extends VideoPageActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;

    public RoposoActivity() {
        super(R.layout.activity_roposo, "roposo", "/VDownloader/Facebook/", StepperRoposo.class, "com.roposo.android");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.RoposoNative));
        // The listener is given the activity itself, so it can reach the public fields above.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new RoposoNativeAdListener(this)).build());
    }

    @Override
    public void onDestroy() {
        // The ad built in onCreate is released before the activity is torn down.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
