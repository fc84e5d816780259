// Stand-in for Mobile Ads' adapter creator handed to the settings manager.
package e.d.b.c.h.a;

public class va {
}
