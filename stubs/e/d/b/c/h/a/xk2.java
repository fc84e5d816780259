// Stand-in for Mobile Ads' posted start-up callback: tells the listener the status.
package e.d.b.c.h.a;

import e.d.b.c.a.w.c_2;

public class xk2 implements Runnable {
    public final vk2 manager;
    public final c_2 listener;

    public xk2(vk2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.f);
    }
}
