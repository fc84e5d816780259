/*
 * Snack Video screen of the shared downloader. A link counts only when its host contains
 * "snackvideo", and videos go to the SnackVideo folder. StepperSnackVideo is the help screen and
 * com.kwai.bulldog is the app that discover opens. onCreate loads a native banner ad.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import app.listeners.SnackVideoNativeAdListener;

/**
 * Takes a Snack Video link and saves its video.
 */
public class SnackVideoActivity extends VideoPageActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;

    public SnackVideoActivity() {
        super(R.layout.activity_snackvideo, "snackvideo", "/VDownloader/SnackVideo/", StepperSnackVideo.class, "com.kwai.bulldog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.SnackVideoNative));
        // The listener gets this activity, so it can reach the public fields above.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new SnackVideoNativeAdListener(this)).build());
    }

    @Override
    public void onDestroy() {
        // Releases the ad made in onCreate before the activity goes.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
