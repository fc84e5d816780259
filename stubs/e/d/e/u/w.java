// Stand-in for FCM's topic subscriber: queued "S!topic"/"U!topic" operations are applied to a stored topic set.
package e.d.e.u;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class w {
    public static final Pattern k = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final Store i;
    // Pending tasks by operation number; g is the number of the oldest queued operation.
    public final Map<Integer, TaskCompletionSource<Void>> h = new HashMap<>();
    public int g;
    private final SharedPreferences prefs;

    public w(Context context) {
        prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        i = new Store(prefs);
    }

    /** Applies the queued operations in order and completes their tasks (there is no server to tell). */
    public synchronized void b() {
        String[] operations;
        synchronized (i) {
            operations = i.a().split(",");
            i.b("");
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        for (String operation : operations) {
            if (operation.isEmpty()) {
                continue;
            }
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            TaskCompletionSource<Void> task = h.remove(g++);
            if (task != null) {
                task.setResult(null);
            }
        }
        prefs.edit().putStringSet("topics", topics).apply();
    }

    /** The stored operation queue: "," before each operation. */
    public static class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String a() {
            return prefs.getString("topic_operation_queue", "");
        }

        public void b(String queue) {
            prefs.edit().putString("topic_operation_queue", queue).apply();
        }
    }
}
