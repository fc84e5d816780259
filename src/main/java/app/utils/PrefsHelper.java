/*
 * One preferences holder per process. getInstance builds it lazily from the application context,
 * so later calls with any context return that same object and no activity is held by the static
 * field.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Instagram sign-in state: IsInstaLogin, user_id and session_id.
 */
public class PrefsHelper {
    public static PrefsHelper instance;
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("InstaPrefs", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context.getApplicationContext());
        }
        return instance;
    }
}
