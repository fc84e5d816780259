// Stand-in for Firebase's messaging service: a Service that hands each delivered message to its message hook.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** A message arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** A new registration token. */
    public void onNewToken(String token) {
    }

    /** FCM hands each message to the service as a MESSAGING_EVENT intent whose extras are the message. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
