package app.downloader.core.api;

import app.downloader.core.model.TweetResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the events of one tweet request on to the screen's callback. A fresh one per request, so the callback
 * itself is never subscribed and can serve every request.
 */
public class TweetSubscriber implements Observer<TweetResponse> {
    public final g.c.z.a<TweetResponse> callback;

    public TweetSubscriber(AdsManager presenter, g.c.z.a<TweetResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(TweetResponse response) {
        callback.e(response);
    }

    @Override
    public void onError(Throwable error) {
        callback.b(error);
    }

    @Override
    public void onComplete() {
        callback.c();
    }
}
