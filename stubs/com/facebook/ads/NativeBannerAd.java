// Stand-in for Audience Network's NativeBannerAd: "loads" at once with plain texts; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * onAdLoaded is posted to the main thread unless destroy came first; onError and
 * onLoggingImpression are never called, and clicking a registered view only reports onAdClicked,
 * opening nothing.
 */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private List<View> clickableViews;
    private boolean destroyed;

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        // The real SDK answers later on the main thread, never inside loadAd.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        unregisterView();
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(null);
            }
            clickableViews = null;
        }
    }

    /** Builder and config in one: withAdListener(...).build() hands itself to loadAd. */
    public static class LoadConfig {
        NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
