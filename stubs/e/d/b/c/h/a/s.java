// Stand-in for Mobile Ads' flag registry: no flags are loaded, so every flag reads off.
package e.d.b.c.h.a;

import android.content.Context;

public class s {
    public static final String v2 = "init_on_bg_thread";

    public static void a(Context context) {
    }
}
