package app.downloader.core.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.JsonObject;

import app.downloader.core.model.VideoResult;
import app.models.instagram.StoriesResponse;

/**
 * The downloaders' one client of the media services (TikTok, Twitter, Instagram), and the ad loader of the
 * ShareChat screen.
 */
public class AdsManager {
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
    public void fetchPost(g.c.z.a<e.d.f.r> observer, String url, String cookie) {
        ApiClient.Holder.getService().<JsonObject>fetch(url, null, cookie, JsonObject.class)
                .h(g.c.a0.a.b_3).f(g.c.t.a.a.a()).a(new g.c.z.a<JsonObject>() {
                    @Override
                    public void e(JsonObject value) {
                        observer.e(new e.d.f.o(value));
                    }

                    @Override
                    public void b(Throwable error) {
                        observer.b(error);
                    }

                    @Override
                    public void c() {
                        observer.c();
                    }
                });
    }

    /** The signed-in user's stories tray. */
    public void fetchStories(g.c.z.a<StoriesResponse> observer, String cookie) {
        ApiClient.Holder.getService().<StoriesResponse>fetch(STORIES_URL, null, cookie, StoriesResponse.class)
                .h(g.c.a0.a.b_3).f(g.c.t.a.a.a()).a(relay(observer));
    }

    /** Asks the media API for the video of a TikTok link. */
    public void loadVideo(g.c.z.a<VideoResult> observer, String url) {
        ApiClient.Holder.getService().<VideoResult>fetch("https://media-api.example/v2/index.php", "url=" + Uri.encode(url),
                null, VideoResult.class).h(g.c.a0.a.b_3).f(g.c.t.a.a.a()).a(relay(observer));
    }

    /** A fresh subscriber for each call that hands on to the screen's one observer, which takes a single subscription. */
    public static <T> g.c.z.a<T> relay(g.c.z.a<T> observer) {
        return new g.c.z.a<T>() {
            @Override
            public void e(T value) {
                observer.e(value);
            }

            @Override
            public void b(Throwable error) {
                observer.b(error);
            }

            @Override
            public void c() {
                observer.c();
            }
        };
    }

    /** Loads the screen's interstitial and shows it as soon as it has loaded. */
    public static void loadAds(Activity activity) {
        InterstitialAd ad = new InterstitialAd(activity, "sharechat_interstitial");
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override public void onAdLoaded(Ad loaded) { ad.show(); }
            @Override public void onError(Ad failed, AdError error) { }
            @Override public void onAdClicked(Ad clicked) { }
            @Override public void onLoggingImpression(Ad shown) { }
            @Override public void onInterstitialDisplayed(Ad shown) { }
            @Override public void onInterstitialDismissed(Ad closed) { }
        }).build());
    }
}
