/*
 * Fills the Instagram activity's native banner slot when that activity's current NativeBannerAd
 * finishes loading, and only logs the other ad events under the activity's tag. Loading inflates a
 * banner layout into the activity's container and adds the ad's options view. It then fills the
 * texts through the shared Outline helpers and registers the banner for clicks. The activity's
 * bannerAd, nativeAdLayout and loadingLayout fields are read and written here, so the activity
 * must set bannerAd before the load completes.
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
import com.minezo.freeonlinevideodownloader.activity.InstagramActivity;

import app.util.Outline;

import java.util.ArrayList;

/**
 * Fills the Instagram activity's native banner slot once its own NativeBannerAd has loaded. The
 * other callbacks only log under the activity's tag.
 */
public class InstagramNativeAdListener implements NativeAdListener {
    public final InstagramActivity instagramActivity;

    public InstagramNativeAdListener(InstagramActivity instagramActivity) {
        this.instagramActivity = instagramActivity;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(instagramActivity.TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(instagramActivity.TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores a load for any ad other than the activity's current bannerAd: either bannerAd is
        // null, or the callback comes from an earlier ad that has since been replaced.
        if (InstagramNativeAdListener.this.instagramActivity.bannerAd == null || instagramActivity.bannerAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        NativeBannerAd bannerAd = instagramActivity.bannerAd;
        // Detaches the ad from any views it was registered with before, so it can be bound to the
        // banner inflated below.
        bannerAd.unregisterView();
        instagramActivity.nativeAdLayout = (NativeAdLayout) instagramActivity.findViewById(R.id.native_banner_ad_container);
        // The banner is inflated without attaching it to the container and then added by hand. Its
        // reference is kept in loadingLayout, where every lookup below finds the banner's views.
        instagramActivity.loadingLayout = (LinearLayout) LayoutInflater.from(instagramActivity)
                .inflate(R.layout.native_ad_banner, instagramActivity.nativeAdLayout, false);
        instagramActivity.nativeAdLayout.addView(instagramActivity.loadingLayout);

        RelativeLayout adChoicesContainer = (RelativeLayout) instagramActivity.loadingLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(instagramActivity, bannerAd, instagramActivity.nativeAdLayout);
        // Clears the choices container so that, after the options view is added at index 0, it
        // holds only this ad's options.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) instagramActivity.loadingLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) instagramActivity.loadingLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) instagramActivity.loadingLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) instagramActivity.loadingLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) instagramActivity.loadingLayout.findViewById(R.id.native_ad_call_to_action);

        // The nested calls run inside out. First hasCallToAction puts the call-to-action text on
        // the button and decides its visibility; INVISIBLE keeps the button's space in the layout.
        // Then bindAdTexts sets that visibility, fills the title and social context, and returns
        // the sponsored text. Last, collectClickableViews sets the sponsored label and returns
        // just the title and button.
        ArrayList clickableViews = Outline.collectClickableViews(sponsoredLabel,
                Outline.bindAdTexts(nativeAdCallToAction,
                        !Outline.hasCallToAction(bannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE,
                        bannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);
        // The whole banner is registered with the icon as its media view, and only the title and
        // button from the list take clicks.
        bannerAd.registerViewForInteraction(instagramActivity.loadingLayout, nativeAdIconView, clickableViews);
        Log.d(instagramActivity.TAG, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(instagramActivity.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(instagramActivity.TAG, "Native ad impression logged!");
    }
}
