package app.downloader.core.api;

import android.app.Activity;
import android.content.Context;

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
}
