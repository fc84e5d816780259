/*
 * Shows WhatsappActivity's native banner ad once the Facebook SDK reports that the activity's
 * NativeBannerAd has loaded; the other callbacks only log under the fixed tag "result". onAdLoaded
 * uses the activity's shared fields: it reads bannerAd, assigns nativeAdLayout and adView,
 * inflates the banner layout into the container, adds the AdChoices view, binds texts via Outline
 * helpers and registers the views with the SDK. A load for any ad other than the held one is
 * ignored.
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
import com.minezo.freeonlinevideodownloader.activity.WhatsappActivity;

import app.util.Outline;

import java.util.ArrayList;

public class WhatsappNativeAdListener implements NativeAdListener {

    public final WhatsappActivity whatsappActivity;

    public WhatsappNativeAdListener(WhatsappActivity whatsappActivity) {
        this.whatsappActivity = whatsappActivity;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("result", "Native ad finished downloading all assets.");
    }

    // Native Ad failed
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("result", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Leaves the callback when bannerAd is null or differs from the loaded ad, for example
        // after the activity replaced it with a newer request.
        if (whatsappActivity.bannerAd == null || whatsappActivity.bannerAd != ad) {
            return;
        }

        // Inflate Native Ad into Container
        NativeBannerAd bannerAd = whatsappActivity.bannerAd;
        // Undoes any earlier view registration for this ad before the new layout is registered at
        // the end.
        bannerAd.unregisterView();
        whatsappActivity.nativeAdLayout = (NativeAdLayout) whatsappActivity.findViewById(R.id.native_banner_ad_container);
        // With attachToRoot false, inflate hands back the inflated LinearLayout that this cast
        // needs; true would return the container. addView below attaches it.
        whatsappActivity.adView = (LinearLayout) LayoutInflater.from(whatsappActivity)
                .inflate(R.layout.native_ad_banner, whatsappActivity.nativeAdLayout, false);
        whatsappActivity.nativeAdLayout.addView(whatsappActivity.adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) whatsappActivity.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(whatsappActivity, bannerAd, whatsappActivity.nativeAdLayout);
        // The container is cleared first so it holds one AdChoices view only, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) whatsappActivity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) whatsappActivity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) whatsappActivity.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) whatsappActivity.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) whatsappActivity.adView.findViewById(R.id.native_ad_call_to_action);

        // INVISIBLE is chosen when hasCallToAction is false, so the hidden button keeps its place
        // in the layout. The list produced here tells the SDK which views react to clicks.
        ArrayList clickableViews = Outline.collectClickableViews(sponsoredLabel,
                Outline.bindAdTexts(nativeAdCallToAction,
                        !Outline.hasCallToAction(bannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE,
                        bannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);
        bannerAd.registerViewForInteraction(whatsappActivity.adView, nativeAdIconView, clickableViews);

        Log.d("result", "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("result", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("result", "Native ad impression logged!");
    }
}
