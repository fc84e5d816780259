// Stand-in for androidx LocalBroadcastManager: queued broadcasts reach their receivers on the main looper.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message 1 on the main looper runs deliver, which copies and clears the pending queue under the
 * mReceivers lock, then calls receivers outside it, repeating until the queue is empty, so
 * broadcasts queued during onReceive go out in that pass.
 */
public class LocalBroadcastManager {
    // Guards the shared instance
    public static final Object mLock = new Object();
    public static LocalBroadcastManager mInstance;

    public final Context mAppContext;
    // The records of each receiver; also the lock for everything below
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    // The records listening for each action
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    // Broadcasts waiting for delivery
    public final ArrayList<BroadcastRecord> mPendingBroadcasts = new ArrayList<>();
    // Message 1 delivers the waiting broadcasts
    public final Handler mHandler;

    public LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(context.getMainLooper()) {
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
            BroadcastRecord[] broadcasts;
            synchronized (mReceivers) {
                if (mPendingBroadcasts.isEmpty()) {
                    return;
                }
                broadcasts = mPendingBroadcasts.toArray(new BroadcastRecord[0]);
                mPendingBroadcasts.clear();
            }
            for (BroadcastRecord broadcast : broadcasts) {
                for (ReceiverRecord record : broadcast.receivers) {
                    record.receiver.onReceive(mAppContext, broadcast.intent);
                }
            }
        }
    }

    public static class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        // Already matched by the broadcast being sent
        public boolean broadcasting;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
