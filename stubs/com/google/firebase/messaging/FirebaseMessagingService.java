// Stand-in for Firebase's messaging service: a Service whose message and token hooks the host calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e.d.e.u.b;

public class FirebaseMessagingService extends Service {
    /** A message arrived (onMessageReceived). */
    public void e(b remoteMessage) {
    }

    /** A new registration token (onNewToken). */
    public void g(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
