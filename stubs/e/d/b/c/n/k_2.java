// Stand-in for Play services' TaskCompletionSource: holds the result once the work is done.
package e.d.b.c.n;

public class k_2<T> {
    public boolean done;
    public T result;

    public synchronized void a(T result) {
        this.result = result;
        done = true;
    }
}
