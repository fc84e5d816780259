// Stand-in for Play services' OnFailureListener.
package e.d.b.c.n;

public interface f_2 {
    void b(Exception e);
}
