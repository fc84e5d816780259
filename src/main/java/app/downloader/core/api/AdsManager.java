package app.downloader.core.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minezo.freeonlinevideodownloader.R;

import app.downloader.core.model.VideoResult;
import app.models.instagram.StoriesResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The downloaders' one client of the media services (TikTok, Twitter, Instagram), and the ad loader of the
 * ShareChat screen.
 */
public class AdsManager {
    public static final String TAG = "AdsManager";
    public static AdsManager instance;
    public static Context context;

    public static AdsManager getInstance(Activity activity) {
        context = activity.getApplicationContext();
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public static final String STORIES_URL = "https://www.instagram.com/api/v1/feed/reels_tray/";

    /** A post's JSON, handed on as the JSON object the observer reads. */
    public void fetchPost(DisposableObserver<JsonElement> observer, String url, String cookie) {
        deliver(ApiClient.Holder.getService().<JsonElement>fetch(url, null, cookie, JsonObject.class), observer);
    }

    /** The signed-in user's stories tray. */
    public void fetchStories(DisposableObserver<StoriesResponse> observer, String cookie) {
        deliver(ApiClient.Holder.getService().<StoriesResponse>fetch(STORIES_URL, null, cookie, StoriesResponse.class), observer);
    }

    /** Asks the media API for the video of a TikTok link. */
    public void loadVideo(DisposableObserver<VideoResult> observer, String url) {
        deliver(ApiClient.Holder.getService().<VideoResult>fetch("https://media-api.example/v2/index.php", "url=" + Uri.encode(url),
                null, VideoResult.class), observer);
    }

    /** Runs the request in the background and hands its events to the observer on the main thread. */
    private <T> void deliver(Observable<T> request, DisposableObserver<T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TweetSubscriber<>(this, observer));
    }

    /** Loads the screen's interstitial and shows it as soon as it has loaded. */
    public static void loadAds(Activity activity) {
        InterstitialAd ad = new InterstitialAd(activity, activity.getString(R.string.ShareChatInter));
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad shown) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad closed) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad failed, AdError error) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                ad.show();
            }

            @Override
            public void onAdClicked(Ad clicked) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad shown) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        }).build());
    }
}
