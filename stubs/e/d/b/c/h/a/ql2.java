// Stand-in for Mobile Ads' request-configuration parcel.
package e.d.b.c.h.a;

import e.d.b.c.a.o;

public class ql2 {
    public final o configuration;

    public ql2(o configuration) {
        this.configuration = configuration;
    }
}
