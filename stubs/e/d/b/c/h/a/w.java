// Stand-in for Mobile Ads' logger: writes to the Android log.
package e.d.b.c.h.a;

import android.util.Log;

public class w {
    public static void q4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void U4(String message) {
        Log.i("Ads", message);
    }

    public static void y4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
