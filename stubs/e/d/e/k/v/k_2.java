// Stand-in for the database's Path: slash-separated keys; f is the root.
package e.d.e.k.v;

public class k_2 {
    public static final k_2 f = new k_2("");

    public final String a;

    public k_2(String a) {
        this.a = a;
    }
}
