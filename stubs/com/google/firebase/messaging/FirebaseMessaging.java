// Stand-in for FirebaseMessaging: one per app, holding the topic subscriber.
package com.google.firebase.messaging;

import e.d.e.c_2;
import e.d.e.u.w;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final w c;
    private final c_2 app;

    FirebaseMessaging(c_2 app) {
        this.app = app;
        c = new w(app.context);
    }

    public static synchronized FirebaseMessaging getInstance(c_2 app) {
        // One instance in all, replaced when a different app asks; Firebase keeps one per app.
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
