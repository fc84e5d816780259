// Stand-in for RxJava's DisposableObserver under its shrunk name: the real one, with the shrunk callback names.
package g.c.z;

import io.reactivex.observers.DisposableObserver;

public abstract class a<T> extends DisposableObserver<T> {
    /** onNext */
    public abstract void e(T value);

    /** onError */
    public abstract void b(Throwable error);

    /** onComplete */
    public abstract void c();

    @Override
    public void onNext(T value) {
        e(value);
    }

    @Override
    public void onError(Throwable error) {
        b(error);
    }

    @Override
    public void onComplete() {
        c();
    }
}
