// Stand-in for Mobile Ads' settings manager: the start-up state that SplashScreen's inlined initialize reads.
package e.d.b.c.h.a;

import android.content.Context;

import e.d.b.c.a.o;
import e.d.b.c.a.w.c_2;

public class vk2 {
    private static vk2 instance;

    public final Object a_5 = new Object();
    public boolean c;
    public mj2 b;
    public o e_3 = new o();
    public wk2 f;

    public static synchronized vk2 c() {
        if (instance == null) {
            instance = new vk2();
        }
        return instance;
    }

    // There is no remote service to bind, so the manager is a local one.
    public void b(Context context) {
        if (b == null) {
            b = new mj2();
        }
    }

    // No SDK version is known here; an empty one makes the caller post the listener itself.
    public String a() {
        return "";
    }

    /** The callback handed to the manager. */
    public class a {
        public a(c_2 listener, Object unused) {
        }
    }
}
