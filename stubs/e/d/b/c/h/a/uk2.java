// Stand-in for Mobile Ads' start-up context holder passed to the settings manager.
package e.d.b.c.h.a;

import android.content.Context;

public class uk2 {
    public final vk2 manager;
    public final Context context;

    public uk2(vk2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
