// Stand-in for Mobile Ads' InitializationStatus: start-up is done (no adapters to report).
package e.d.b.c.h.a;

public class wk2 {
    public final vk2 manager;

    public wk2(vk2 manager) {
        this.manager = manager;
    }
}
