// Stand-in for Play services' ObjectWrapper: carries an object across the (absent) remote boundary.
package e.d.b.c.f;

public class b<T> {
    public final T a;

    public b(T a) {
        this.a = a;
    }
}
