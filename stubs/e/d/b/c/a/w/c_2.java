// Stand-in for Mobile Ads' OnInitializationCompleteListener: told once start-up is done.
package e.d.b.c.a.w;

import e.d.b.c.h.a.wk2;

public interface c_2 {
    // A default body, because the app's listener is an empty anonymous class.
    default void a(wk2 status) {
    }
}
