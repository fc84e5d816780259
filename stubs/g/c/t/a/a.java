// Stand-in for RxAndroid's AndroidSchedulers: a() runs work on the main looper.
package g.c.t.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a {
    private static final Scheduler MAIN =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    /** mainThread */
    public static Scheduler a() {
        return MAIN;
    }
}
