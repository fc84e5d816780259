package app.downloader.core.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Hands the events of one request (a tweet, a TikTok video, the stories tray) on to the screen's callback. A fresh one
 * per request, so the callback itself is never subscribed and can serve every request.
 */
public class TweetSubscriber<T> implements Observer<T> {
    public final DisposableObserver<T> callback;

    public TweetSubscriber(AdsManager presenter, DisposableObserver<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T response) {
        callback.onNext(response);
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
