// Stand-in for Play services' OnSuccessListener.
package e.d.b.c.n;

public interface g_2 {
    void a(Object result);
}
