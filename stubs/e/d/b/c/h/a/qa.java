// Stand-in for Mobile Ads' mediation adapter loader: there are no adapters to load.
package e.d.b.c.h.a;

import android.content.Context;

public class qa {
    public static qa b;

    public void b(Context context, String unused) {
    }
}
