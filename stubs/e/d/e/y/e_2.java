// Stand-in for Storage's OnProgressListener.
package e.d.e.y;

public interface e_2 {
    void a(Object snapshot);
}
