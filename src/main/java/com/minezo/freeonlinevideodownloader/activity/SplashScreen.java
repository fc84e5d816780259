/*
 * Splash activity that, in onCreate, shows its layout, runs a one-time set-up of the shared vk2
 * manager under its a_5 lock, and then routes by the active network from ConnectivityManager.
 * Wi-Fi and every other network type each schedule their own delayed start task on a Handler. No
 * network opens NoNetwork right away. Routing comes after the set-up block on the same thread, and
 * the set-up catches its RemoteExceptions, so such a failure does not stop routing.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;

import e.d.b.c.a.o;
import e.d.b.c.a.w.c_2;
import e.d.b.c.h.a.an;
import e.d.b.c.h.a.ji2;
import e.d.b.c.h.a.mj2;
import e.d.b.c.h.a.qa;
import e.d.b.c.h.a.ql2;
import e.d.b.c.h.a.s;
import e.d.b.c.h.a.uk2;
import e.d.b.c.h.a.va;
import e.d.b.c.h.a.vk2;
import e.d.b.c.h.a.w;
import e.d.b.c.h.a.wk2;
import e.d.b.c.h.a.xk2;
import app.launch.splash.tasks.MobileDelayedStart;
import app.launch.splash.tasks.WifiDelayedStart;

import java.util.HashSet;

/**
 * Launch screen. After a 3000 ms delay it starts the Wi-Fi or other-network follow-up, or it opens
 * NoNetwork at once when no network is active.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Both fields point at this activity once onCreate runs and are null before that; they are
     * public, so other code can reach the activity through them.
     */
    public Context context;
    public com.minezo.freeonlinevideodownloader.activity.SplashScreen activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        activity = this;
        context = this;
        // The objects created here are not kept.
        new e.d.b.e.a.a.b(this);
        new Handler(Looper.getMainLooper());
        new e.d.b.e.a.d.a("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        new HashSet<>();
        getApplicationContext();
        activity.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE).edit();

        // An empty listener; the same object goes to the a callback wrapper and, on the fallback
        // path below, to xk2.
        e.d.b.c.a.w.c_2  initializationListener =
                new e.d.b.c.a.w.c_2()  {};

        vk2 instance = vk2.c();
        // Flag c is read and set only while a_5 is held, so on one manager the body runs once; a
        // RemoteException before c is set lets a later onCreate retry, but one after it leaves the
        // remaining steps undone for good.
        synchronized (instance.a_5) {
            if (!instance.c) {
                try {
                    if (qa.b == null) {
                        qa.b = new qa();
                    }
                    qa.b.b(this, null);
                    instance.b(this);
                    instance.c = true;
                    instance.b.L1(instance.new a(initializationListener, null));
                    instance.b.V1(new va());
                    instance.b.initialize();
                    mj2 mj2 = instance.b;
                    uk2 uk2 = new uk2(instance, this);
                    mj2.b7(null, new e.d.b.c.f.b<>(uk2));
                    // The request configuration is sent only when a field differs from -1; with
                    // both at -1 nothing is sent, and a failure here is caught so the steps after
                    // it still run.
                    if (instance.e_3.a != -1 || instance.e_3.b != -1) {
                        o requestConfiguration = instance.e_3;
                        try {
                            instance.b.K6(new ql2(requestConfiguration));
                        } catch (RemoteException e) {
                            w.q4("Unable to set request configuration parcel.", e);
                        }
                    }
                    s.a(this);
                    // The fallback runs only when the s.v2 flag reads false and a() does not end
                    // in "0", for example "1"; it stores a wk2 in f and posts xk2 with the
                    // listener.
                    if (!ji2.j.f.a(s.v2).booleanValue() && !instance.a().endsWith("0")) {
                        w.U4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        instance.f = new wk2(instance);
                        an.b.post(new xk2(instance, initializationListener));
                    }
                } catch (RemoteException e2) {
                    w.y4("MobileAdsSettingManager initialization failed", e2);
                }
            }

        }
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();


        // Handler() binds to this thread's looper, the main one in onCreate; each posted task
        // holds this activity until it runs 3000 ms later.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                new Handler().postDelayed(new WifiDelayedStart(this), 3000);

            } else {
                // Mobile data, and any other network type such as ethernet or a VPN.
                new Handler().postDelayed(new MobileDelayedStart(this), 3000);

            }
        } else {
            startActivity(new Intent(SplashScreen.this, NoNetwork.class));
        }

    }
}
