// Stand-in for RxJava's Schedulers under its shrunk name: b_3 is the real io scheduler.
package g.c.a0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a {
    public static final Scheduler b_3 = Schedulers.io();
}
