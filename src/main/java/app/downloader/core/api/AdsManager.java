package app.downloader.core.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;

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
                .h(g.c.a0.a.b_3).f(g.c.t.a.a.a()).a(observer);
    }
}
