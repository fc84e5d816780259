/*
 * Renders the home screen's native banner ad once the ad SDK reports it loaded, and logs the other
 * ad lifecycle events. The listener reads and writes state owned by HomeFragment. It checks the
 * fragment's bannerAd, stores the container and inflated layout back into adContainer and
 * adLayout, and uses the fragment's activity and view for inflation. HomeFragment creates it and
 * passes it into the load config, so callbacks can only follow that load call.
 */
package app.fragment;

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

import java.util.ArrayList;
import java.util.List;

public class BannerAdListener implements NativeAdListener {
    /**
     * Fragment whose fields this listener updates; its view must exist when inflateAd runs,
     * because the container is looked up through getView().
     */
    public final HomeFragment homeFragment;

    public BannerAdListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(homeFragment.TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Load failures are only logged; nothing is inflated, so the ad container stays empty.
        Log.e(homeFragment.TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ties the callback to the fragment's current banner ad. A callback for
        // any other ad object, or one that arrives while bannerAd is null, is ignored.
        if (homeFragment.bannerAd != null && homeFragment.bannerAd == ad) {
            inflateAd(homeFragment.bannerAd);

            Log.d(homeFragment.TAG, "Native ad is loaded and ready to be displayed!");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(homeFragment.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(homeFragment.TAG, "Native ad impression logged!");
    }

    void inflateAd(NativeBannerAd nativeBannerAd) {
        // Drops any earlier view registration so the ad is bound only to the layout built below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        homeFragment.adContainer = (NativeAdLayout) homeFragment.getView().findViewById(R.id.native_banner_ad_container);
        // attachToRoot is false, so the inflater only uses the container for layout params and the
        // layout is added explicitly on the next line.
        homeFragment.adLayout = (LinearLayout) LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.native_ad_banner, homeFragment.adContainer, false);
        homeFragment.adContainer.addView(homeFragment.adLayout);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = homeFragment.adLayout.findViewById(R.id.ad_choices_container);
        // removeAllViews clears any icon already in the slot, and index 0 puts the options icon
        // first.
        AdOptionsView adOptionsView = new AdOptionsView(homeFragment.getActivity(), nativeBannerAd, homeFragment.adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = homeFragment.adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = homeFragment.adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = homeFragment.adLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = homeFragment.adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = homeFragment.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(homeFragment.adLayout, nativeAdIconView, clickableViews);
    }
}
