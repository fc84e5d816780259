/*
 * Renders a Facebook native banner ad into LikeeActivity once the activity's own ad reports that
 * it has loaded, and logs the other ad events under the activity's TAG. onAdLoaded() reads
 * activity.nativeBannerAd and writes activity.nativeAdLayout and activity.bannerContainer, so
 * these fields are shared with the activity. The handler inflates the banner layout, fills its
 * ad-choices slot, binds the text views and call-to-action through Outline, and then registers the
 * banner so the SDK handles taps and impressions.
 */
package app.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.LikeeActivity;

import app.util.Outline;

import java.util.ArrayList;

public class LikeeNativeAdListener implements NativeAdListener {
    public final LikeeActivity activity;

    public LikeeNativeAdListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(activity.TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(activity.TAG, Outline.newBuilder("Native ad failed to load: ").append(error.getErrorMessage()).toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        // Only the instance held by the activity is rendered. A callback for any other ad, or one
        // that arrives while the field is null, does nothing.
        if (nativeBannerAd != null && nativeBannerAd == ad) {
            // Drops any earlier view registration of this ad before its new views are registered
            // below.
            nativeBannerAd.unregisterView();
            // Inflate Native Banner Ad into Container
            activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
            // The layout is inflated with attachToRoot false, so it must be added to the container
            // by hand on the next line. The cast requires native_ad_banner's root to be a
            // LinearLayout.
            LinearLayout bannerContainer = activity.bannerContainer = (LinearLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.native_ad_banner, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(bannerContainer);
            RelativeLayout adChoicesContainer = activity.bannerContainer.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.nativeAdLayout);
            // Emptying the slot first leaves exactly one AdOptionsView in it, at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);
            // The returned list becomes the clickable views.
            ArrayList clickableViews = Outline.collectClickableViews(sponsoredLabel,
                    Outline.bindAdTexts(nativeAdCallToAction,
                            !Outline.hasCallToAction(nativeBannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE,
                            nativeBannerAd, nativeAdTitle, nativeAdSocialContext),
                    nativeAdTitle, nativeAdCallToAction);

            // The icon is passed as the ad's media view, and the list decides which views respond
            // to taps.
            nativeBannerAd.registerViewForInteraction(
                    activity.bannerContainer,
                    nativeAdIcon,
                    clickableViews);
            Log.d(activity.TAG, "Native ad is loaded and ready to be displayed!");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d(activity.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d(activity.TAG, "Native ad impression logged!");
    }
}
