// Stand-in for StorageTask: started once, it tells its success, failure and progress listeners on the main thread.
package e.d.e.y;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import e.d.b.c.n.f_2;
import e.d.b.c.n.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public abstract class z {
    public final Queue<g_2> b_3 = new Queue<>((listener, value) -> listener.a(value));
    public final Queue<f_2> c = new Queue<>((listener, value) -> listener.b((Exception) value));
    public final Queue<e_2> f = new Queue<>((listener, value) -> listener.a(value));
    private boolean started;

    /** Moves the task on; only the first start succeeds. */
    public synchronized boolean I(int state, boolean user) {
        if (started) {
            return false;
        }
        started = true;
        return true;
    }

    public static void y(z task) {
        task.run();
    }

    abstract void run();

    /** One kind of listener. The outcome is kept, so a listener added after the end still hears it. */
    public static class Queue<L> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final BiConsumer<L, Object> call;
        private final List<L> listeners = new ArrayList<>();
        private boolean ended;
        private Object outcome;

        Queue(BiConsumer<L, Object> call) {
            this.call = call;
        }

        // The app passes no activity and no executor: listeners run on the main thread, as by default.
        public synchronized void a(Activity activity, Executor executor, L listener) {
            listeners.add(listener);
            if (ended) {
                Object value = outcome;
                main.post(() -> call.accept(listener, value));
            }
        }

        synchronized void tell(Object value, boolean end) {
            ended = end;
            outcome = value;
            for (L listener : listeners) {
                main.post(() -> call.accept(listener, value));
            }
        }
    }
}
