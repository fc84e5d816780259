/*
 * Receives interstitial ad callbacks from the Facebook Audience Network SDK for FacebookActivity
 * and only writes log lines; it shows nothing and changes no state. Each message is logged under
 * the activity's tag field, which is read at every callback rather than copied when the listener
 * is built.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.minezo.freeonlinevideodownloader.activity.FacebookActivity;

public class FacebookInterstitialAdListener implements InterstitialAdListener {
    /**
     * Held only so each callback can read the activity's log tag.
     */
    public final FacebookActivity facebookActivity;

    public FacebookInterstitialAdListener(FacebookActivity facebookActivity) {
        this.facebookActivity = facebookActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e(facebookActivity.tag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e(facebookActivity.tag, "Interstitial ad dismissed.");
    }

    /**
     * Only the SDK's error message is logged. No retry is made and nothing in the activity
     * changes, so a failed interstitial stays silent to the user.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e(facebookActivity.tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(facebookActivity.tag, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(facebookActivity.tag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(facebookActivity.tag, "Interstitial ad impression logged!");
    }
}
