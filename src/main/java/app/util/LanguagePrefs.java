package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language chosen for the app, kept in the "AppLangPref" preferences; "" when none was chosen.
 */
public class LanguagePrefs {
    public final SharedPreferences preferences;

    public LanguagePrefs(Context context) {
        preferences = context.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return preferences.getString("language", "");
    }
}
