/*
 * Handles a Facebook interstitial ad for MainActivity. When the ad loads, it shows a
 * non-cancelable "Showing Ads" spinner and waits three seconds on a background thread. Then, on
 * the UI thread, it dismisses the spinner and shows the ad. When the ad is dismissed, it shows the
 * dialog_rate dialog unless a stored preference says otherwise. It reads activity.interstitialAd
 * and writes activity.progressDialog, while errors, clicks and impressions are only logged.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.MainActivity;

import app.util.Outline;

public class MainInterstitialAdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e(activity.TAG, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e(activity.TAG, "Interstitial ad dismissed.");
        // Preferences file "sirclicked", key "oke", with "noe" returned when the key is missing.
        // Example: on a fresh install the value is "noe" and the dialog appears, and any other
        // stored value skips it.
        SharedPreferences editor = activity.getSharedPreferences("sirclicked", Context.MODE_PRIVATE);
        String oke = editor.getString("oke", "noe");
        if (oke.equals("noe")) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);
            // The dialog is not cancelable, so back presses and outside taps do nothing and only
            // the two buttons can act.
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            View ALLOW = dialog.findViewById(R.id.rate);
            View CANCEL = dialog.findViewById(R.id.cancel);
            // The rate button calls the activity's instance handler and the cancel button calls a
            // static one, and both receive the dialog.
            ALLOW.setOnClickListener(view -> activity.onRateClicked(dialog, view));
            CANCEL.setOnClickListener(view -> MainActivity.onCancelClicked(dialog, view));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e(activity.TAG, Outline.newBuilder("Interstitial ad failed to load: ").append(adError.getErrorMessage()).toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(activity.TAG, "Interstitial ad is loaded and ready to be displayed!");
        // The ad is shown only when the activity's instance exists, is loaded and is not
        // invalidated. In every other case only a log line is written.
        if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded() || activity.interstitialAd.isAdInvalidated()) {
            Log.d(activity.TAG, "ad not load!");
        } else {
            // The dialog is stored on the activity so the UI-thread runnable below can dismiss the
            // same instance.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Showing Ads");
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.show();
            activity.progressDialog.setCancelable(false);
            // The spinner stays for 3000 ms (3 s) before the ad shows. An interrupted sleep is
            // printed, and the ad then shows early, on the UI thread.
            Thread thread = new Thread(() -> {
                try {
                    Thread.sleep(3000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(() -> {
                    activity.progressDialog.dismiss();
                    // activity.interstitialAd is read when this runs, three seconds later, not
                    // when the thread was started.
                    activity.interstitialAd.show();
                });
            });
            thread.start();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(activity.TAG, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(activity.TAG, "Interstitial ad impression logged!");
    }
}
