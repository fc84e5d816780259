// Stand-in for Mobile Ads' main-thread handler holder.
package e.d.b.c.h.a;

import android.os.Handler;
import android.os.Looper;

public class an {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
