/*
 * On app start, queues an operation for the "all" topic on the messaging instance, then applies
 * the saved app language to the resources' configuration. The pending-string update and the task
 * registration both run while holding the lock on subscriber, so a new entry and its task map slot
 * are added together. subscriber.b() runs only after both are in place.
 */
package com.minezo.freeonlinevideodownloader;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import e.d.e.c_2;
import e.d.e.u.w;
import app.util.LanguagePrefs;

import java.util.Locale;

public class MyApplication extends Application {
    public LanguagePrefs languagePrefs;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(c_2.b());
        }
        w subscriber = instance.c;
        String topic = "all";
        // A topic that fails the w.k pattern throws IllegalArgumentException before anything is
        // queued.
        if (topic == null || !w.k.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        String operation = "S!" + topic;
        // Queue the topic operation in the pending list and register a task for it
        synchronized (subscriber) {
            String pending;
            synchronized (subscriber.i) {
                pending = subscriber.i.a();
                subscriber.i.b(pending + "," + operation);
            }
            TaskCompletionSource<Void> task = new TaskCompletionSource<>();
            // index comes from the old pending string, before the new entry was added. A null or
            // empty string gives 0. A string of ",S!a" splits into two parts and gives 1.
            int index = TextUtils.isEmpty(pending) ? 0 : pending.split(",").length - 1;
            subscriber.h.put(subscriber.g + index, task);
        }
        subscriber.b();
        languagePrefs = new LanguagePrefs(getApplicationContext());
        String language = languagePrefs.getLanguage();
        // An empty saved language falls back to English ("en").
        if (language.equals(""))
            language = "en";
        Log.d("Support", language + "");
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);

    }
}
