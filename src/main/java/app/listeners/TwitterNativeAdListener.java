/*
 * Places TwitterActivity's native banner ad once the Facebook SDK reports that the activity's
 * NativeBannerAd has loaded; the other callbacks only log under the activity's tag. onAdLoaded
 * reads the shared bannerAd field, sets the activity's nativeAdLayout and adView, inflates the
 * banner into the container, adds the AdChoices view, binds texts through Outline helpers and
 * registers the views for clicks and impressions. The activity has to keep the loading ad in
 * bannerAd, or the load is ignored.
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
import com.minezo.freeonlinevideodownloader.activity.TwitterActivity;

import app.util.Outline;

import java.util.ArrayList;

public class TwitterNativeAdListener implements NativeAdListener {
    public final TwitterActivity twitterActivity;

    public TwitterNativeAdListener(TwitterActivity twitterActivity) {
        this.twitterActivity = twitterActivity;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(twitterActivity.tag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(twitterActivity.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores the callback when no ad is held or the loaded ad is not the one the activity
        // currently holds, e.g. one replaced by a later request.
        if (TwitterNativeAdListener.this.twitterActivity.bannerAd == null || twitterActivity.bannerAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        NativeBannerAd bannerAd = twitterActivity.bannerAd;
        // Drops any view binding this ad still has, so the registration at the end starts clean.
        bannerAd.unregisterView();
        twitterActivity.nativeAdLayout = (NativeAdLayout) twitterActivity.findViewById(R.id.native_banner_ad_container);
        // Passing false for attachToRoot makes inflate return the LinearLayout the cast expects;
        // true would return the container. It is attached on the next line.
        twitterActivity.adView = (LinearLayout) LayoutInflater.from(twitterActivity)
                .inflate(R.layout.native_ad_banner, twitterActivity.nativeAdLayout, false);
        twitterActivity.nativeAdLayout.addView(twitterActivity.adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) twitterActivity.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(twitterActivity, bannerAd, twitterActivity.nativeAdLayout);
        // Emptying the container first keeps exactly one AdChoices view in it, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) twitterActivity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) twitterActivity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) twitterActivity.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) twitterActivity.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) twitterActivity.adView.findViewById(R.id.native_ad_call_to_action);

        // INVISIBLE goes in when hasCallToAction is false, hiding the button while keeping its
        // layout space. The resulting list names the views the SDK treats as clickable.
        ArrayList clickableViews = Outline.collectClickableViews(sponsoredLabel,
                Outline.bindAdTexts(nativeAdCallToAction,
                        !Outline.hasCallToAction(bannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE,
                        bannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);
        bannerAd.registerViewForInteraction(twitterActivity.adView, nativeAdIconView, clickableViews);
        Log.d(twitterActivity.tag, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(twitterActivity.tag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(twitterActivity.tag, "Native ad impression logged!");
    }
}
