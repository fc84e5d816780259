package app.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;

/**
 * Unlike the other interstitial listener, this one shows the ad itself once it loads, after a
 * short spinner.
 */
public class GalleryInterstitialAdListener implements InterstitialAdListener {
    public final GalleryActivity galleryActivity;

    public GalleryInterstitialAdListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("result", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("result", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("result", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("result", "Interstitial ad is loaded and ready to be displayed!");
        // Checks the activity's current interstitial rather than the callback's ad. It is shown
        // only if loaded and not invalidated, otherwise this only logs.
        if (galleryActivity.interstitialAd != null && galleryActivity.interstitialAd.isAdLoaded() && !galleryActivity.interstitialAd.isAdInvalidated()) {
            galleryActivity.progressDialog = new ProgressDialog(galleryActivity);
            galleryActivity.progressDialog.setMessage("Showing Ads");
            galleryActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            galleryActivity.progressDialog.show();
            // Not cancelable, so the spinner cannot be dismissed during the 3000 ms wait before
            // the ad appears.
            galleryActivity.progressDialog.setCancelable(false);


            // Waits on a separate thread so the main thread is not held for three seconds. An
            // interrupt ends the wait early and the ad still shows, on the UI thread.
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                galleryActivity.runOnUiThread(() -> {
                    galleryActivity.progressDialog.dismiss();
                    galleryActivity.interstitialAd.show();
                });

            }).start();
        } else {
            // ad wasn't loaded
            Log.d("result", "ad not load!");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("result", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("result", "Interstitial ad impression logged!");
    }
}
