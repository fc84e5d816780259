// Stand-in for StorageTaskScheduler: the background executor uploads run on.
package e.d.e.y;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class b0 {
    public static final b0 a_5 = new b0();
    // A daemon thread, so a finished run can exit while the executor idles.
    public static final Executor e_3 = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-upload");
        thread.setDaemon(true);
        return thread;
    });
}
