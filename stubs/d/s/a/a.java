// Stand-in for LocalBroadcastManager under its shrunk name: queued broadcasts reach their receivers on the main looper.
package d.s.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public class a {
    // Guards the shared instance
    public static final Object f = new Object();
    public static a g;

    public final Context a;
    // The records of each receiver; also the lock for everything below
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    // The records listening for each action
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    // Broadcasts waiting for delivery
    public final ArrayList<b> d = new ArrayList<>();
    // Message 1 delivers the waiting broadcasts
    public final Handler e;

    public a(Context context) {
        a = context;
        e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    deliver();
                } else {
                    super.handleMessage(message);
                }
            }
        };
    }

    private void deliver() {
        while (true) {
            b[] broadcasts;
            synchronized (b) {
                if (d.isEmpty()) {
                    return;
                }
                broadcasts = d.toArray(new b[0]);
                d.clear();
            }
            for (b broadcast : broadcasts) {
                for (c_2 record : broadcast.b) {
                    record.b.onReceive(a, broadcast.a);
                }
            }
        }
    }

    // ReceiverRecord
    public static class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        // Already matched by the broadcast being sent
        public boolean c;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }

    // BroadcastRecord
    public static class b {
        public final Intent a;
        public final ArrayList<c_2> b;

        public b(Intent intent, ArrayList<c_2> receivers) {
            a = intent;
            b = receivers;
        }
    }
}
