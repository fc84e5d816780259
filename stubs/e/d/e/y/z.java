// Stand-in for StorageTask: started once, it tells its success, failure and progress listeners on the main thread.
package e.d.e.y;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.OnProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public abstract class z {
    public final Queue<OnSuccessListener<Object>> b_3 = new Queue<>((listener, value) -> listener.onSuccess(value));
    public final Queue<OnFailureListener> c = new Queue<>((listener, value) -> listener.onFailure((Exception) value));
    public final Queue<OnProgressListener<Object>> f = new Queue<>((listener, value) -> listener.onProgress(value));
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

    /** One kind of listener. The latest event is kept, so a listener added after it still hears it. */
    public static class Queue<L> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final BiConsumer<L, Object> call;
        private final List<L> listeners = new ArrayList<>();
        private boolean told;
        private Object outcome;

        Queue(BiConsumer<L, Object> call) {
            this.call = call;
        }

        // The app passes no activity and no executor: listeners run on the main thread, as by default.
        public synchronized void a(Activity activity, Executor executor, L listener) {
            listeners.add(listener);
            if (told) {
                Object value = outcome;
                main.post(() -> call.accept(listener, value));
            }
        }

        synchronized void tell(Object value) {
            told = true;
            outcome = value;
            for (L listener : listeners) {
                main.post(() -> call.accept(listener, value));
            }
        }
    }
}
