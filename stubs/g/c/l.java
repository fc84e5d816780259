// Stand-in for RxJava's Observable under its shrunk name: hands on to a real one.
package g.c;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public class l<T> {
    private final Observable<T> observable;

    public l(Observable<T> observable) {
        this.observable = observable;
    }

    /** subscribeOn */
    public l<T> h(Scheduler scheduler) {
        return new l<>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public l<T> f(Scheduler scheduler) {
        return new l<>(observable.observeOn(scheduler));
    }

    /** subscribe */
    public void a(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
