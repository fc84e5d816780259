/*
 * Fills FacebookActivity's native banner container once the Facebook SDK reports that the
 * activity's NativeBannerAd has loaded; the remaining callbacks only log under the activity's tag.
 * onAdLoaded works through shared activity fields: it reads bannerAd, assigns nativeAdLayout and
 * adView, inflates the banner layout into the container, adds the AdChoices view, passes the text
 * views to Outline helpers and registers the result with the SDK. The activity must store the ad
 * in bannerAd before loading it, or the load is ignored.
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
import com.minezo.freeonlinevideodownloader.activity.FacebookActivity;

import app.util.Outline;

import java.util.ArrayList;

public class FacebookNativeAdListener implements NativeAdListener {
    public final FacebookActivity facebookActivity;

    public FacebookNativeAdListener(FacebookActivity facebookActivity) {
        this.facebookActivity = facebookActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(facebookActivity.tag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(facebookActivity.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips the load when the activity holds no ad or holds a different one, for example an
        // earlier ad whose field has since been replaced by a newer request.
        if (FacebookNativeAdListener.this.facebookActivity.bannerAd == null || facebookActivity.bannerAd != ad) {
            return;
        }

        // Inflate Native Ad into Container
        NativeBannerAd bannerAd = facebookActivity.bannerAd;
        // Releases any views this ad was bound to before new ones are bound at the end of the
        // method.
        bannerAd.unregisterView();
        facebookActivity.nativeAdLayout = (NativeAdLayout) facebookActivity.findViewById(R.id.native_banner_ad_container);
        // With attachToRoot false, inflate returns the LinearLayout itself, which this cast needs;
        // passing true would return the container instead. The next line attaches it.
        facebookActivity.adView = (LinearLayout) LayoutInflater.from(facebookActivity)
                .inflate(R.layout.native_ad_banner, facebookActivity.nativeAdLayout, false);
        facebookActivity.nativeAdLayout.addView(facebookActivity.adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) facebookActivity.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(facebookActivity, bannerAd, facebookActivity.nativeAdLayout);
        // The options container is emptied first so that it holds exactly one AdChoices view, at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) facebookActivity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) facebookActivity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) facebookActivity.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) facebookActivity.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) facebookActivity.adView.findViewById(R.id.native_ad_call_to_action);

        // INVISIBLE is passed when hasCallToAction is false, so the button keeps its space in the
        // layout. The Outline result and these views form the list handed to the SDK as clickable
        // views.
        ArrayList clickableViews = Outline.collectClickableViews(sponsoredLabel,
                Outline.bindAdTexts(nativeAdCallToAction,
                        !Outline.hasCallToAction(bannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE,
                        bannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);
        bannerAd.registerViewForInteraction(facebookActivity.adView, nativeAdIconView, clickableViews);

        Log.d(facebookActivity.tag, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(facebookActivity.tag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(facebookActivity.tag, "Native ad impression logged!");
    }
}
