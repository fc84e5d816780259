// Stand-in for Mobile Ads' flag holder: every flag lookup answers false.
package e.d.b.c.h.a;

public class ji2 {
    public static final ji2 j = new ji2();

    public final Flags f = new Flags();

    public static class Flags {
        public Boolean a(String flag) {
            return Boolean.FALSE;
        }
    }
}
