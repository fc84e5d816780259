// Stand-in for Mobile Ads' RequestConfiguration: the two audience tags, -1 when unset.
package e.d.b.c.a;

public class o {
    public int a = -1;
    public int b = -1;
}
