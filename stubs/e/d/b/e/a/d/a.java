// Stand-in for Play Core's logger: keeps its tag.
package e.d.b.e.a.d;

public class a {
    public final String tag;

    public a(String tag) {
        this.tag = tag;
    }
}
