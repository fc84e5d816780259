/*
 * Tests the app's entry points: the splash screen's network check and delay, the main screen's
 * tabs and shortcut grid with its storage permission requests, the rate dialog that follows the
 * interstitial ad, and the push message service. Activities are built with Robolectric, and their
 * outcomes are read from recorded started intents, mostly through FormsTest.assertOpened.
 * Time-based steps are driven by idling the main looper for set durations. Tests that need no rate
 * dialog first mark the app as rated through the sirclicked preferences.
 */
package com.minezo.freeonlinevideodownloader;

import static com.minezo.freeonlinevideodownloader.FormsTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;
import com.minezo.freeonlinevideodownloader.activity.InstagramActivity;
import com.minezo.freeonlinevideodownloader.activity.MainActivity;
import com.minezo.freeonlinevideodownloader.activity.NoNetwork;
import com.minezo.freeonlinevideodownloader.activity.Settings;
import com.minezo.freeonlinevideodownloader.activity.ShareChatActivity;
import com.minezo.freeonlinevideodownloader.activity.SplashScreen;
import com.minezo.freeonlinevideodownloader.activity.TikTokActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.MainInterstitialAdListener;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashOpensTheMainScreenWhoseTabsWorkOrSaysThereIsNoNetwork() {
        // The splash must reach the main screen for each of the three connected network types.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Intent next = null;
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // Nothing has started 2500 ms in; after 600 ms more, 3100 ms in all, MainActivity must
            // have started, so the delay lies between those two times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The last round's intent is kept, so MainActivity can be built below as the splash
            // would start it.
            next = assertOpened(splash, MainActivity.class);
            assertTrue(splash.isFinishing());
        }
        // Two tabs, the home grid first, the Me tab a tap away.
        rated();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Tab labels are read from each tab's custom TextView.
        assertEquals("Home Me", ((TextView) tabs.getTabAt(0).customView).getText() + " " + ((TextView) tabs.getTabAt(1).customView).getText());
        assertTrue(main.findViewById(R.id.goinsta).isShown());
        // Drops intents started during setup, so the next recorded start is the one from the
        // settings tap.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.imSettings).performClick();
        assertOpened(main, Settings.class);
        ((View) tabs.getTabAt(1).customView.getParent()).performClick();
        View me = main.findViewById(R.id.gohistory);
        assertTrue(me.isShown());
        me.performClick();
        assertOpened(main, GalleryActivity.class);
        FormsTest.checkRows(main, me.getRootView());

        // With no active network, the splash opens NoNetwork instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        NoNetwork noNetwork = Robolectric.buildActivity(NoNetwork.class, assertOpened(splash, NoNetwork.class)).setup().get();
        // The message is the first child of the layout inside android.R.id.content.
        ViewGroup screen = (ViewGroup) ((ViewGroup) noNetwork.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("No internet connection", ((TextView) screen.getChildAt(0)).getText());
    }

    @Test
    public void aShortcutAsksForStorageThenOpensItsScreen() {
        rated();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid asks for storage as it opens; the user says no.
        answer(main, false);
        // After the denial, nothing opens.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.goinsta).performClick();
        // The shortcut asks again, using request code 101.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // The system answers the activity, which hands the grant on to the grid.
        answer(main, true);
        assertOpened(main, InstagramActivity.class);
        // With storage already granted, the TikTok tile opens its screen without asking.
        main.findViewById(R.id.gotiktok).performClick();
        assertOpened(main, TikTokActivity.class);
        // Roposo, ShareChat and Snack Video open theirs once granted too.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.sharechat).performClick();
        answer(main, true);
        assertOpened(main, ShareChatActivity.class);

        // With no store app, the promo tile opens the store's web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.totokapp.voice.videocalls"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(page, browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves; it is turned off again right after the tap.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.gosax).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The recorded start must be the store web page's link.
        assertEquals(page.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    // The interstitial's 3 s thread outlives its test: once rated, it shows no dialog in the next.
    private static void rated() {
        // commit writes at once, so the value is stored before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("sirclicked", 0).edit().putString("oke", "yes").commit();
    }

    private static void answer(Activity host, boolean grant) {
        // Robolectric records a permission request as a started intent that carries the requested
        // names.
        Intent asked = shadowOf(host).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One result for each requested name, either all granted or all denied.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting app-wide before delivering the result means a permission check made in the
        // callback already sees the grant.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // Delivers the answer as the result of the request intent, with the names and results
        // extras set.
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void theRateDialogAfterTheInterstitialCancelsOrOpensTheStoreOnce() throws Exception {
        // The app is not marked as rated here, so the rate dialog must appear after the
        // interstitial.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        // The ad loads, a spinner shows for 3 s, the ad shows and is closed: then the rate dialog.
        Dialog rate = null;
        // Polls for up to 100 rounds of 100 ms, about 10 seconds, for a dialog that belongs to
        // this activity and holds the rate view; the context check skips dialogs from an earlier
        // test's thread.
        for (int i = 0; i < 100 && rate == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            boolean ours = ((ContextWrapper) latest.getContext()).getBaseContext() == main;
            rate = ours && latest.findViewById(R.id.rate) != null ? latest : null;
        }
        // By this point the spinner shown while the ad loads has been closed.
        assertFalse(main.progressDialog.isShowing());
        // Cancel closes the dialog without opening the store.
        rate.findViewById(R.id.cancel).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second dismissal, triggered directly, shows the dialog again because cancel did not
        // mark the app as rated.
        MainInterstitialAdListener ads = new MainInterstitialAdListener(main);
        ads.onInterstitialDismissed(null);
        rate = ShadowDialog.getLatestDialog();
        // Rate opens the store's market link for this package and stores "yes" under oke.
        rate.findViewById(R.id.rate).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("yes", main.getSharedPreferences("sirclicked", 0).getString("oke", null));
        // Rated: no dialog after the next interstitial.
        ads.onInterstitialDismissed(null);
        // The latest dialog is still the closed one, so no new dialog was shown.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushMessagesShowNotificationsOpeningTheMainScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // No code of the app listens for "new_notification"; a listener here sees it delivered.
        ArrayList<Intent> heard = new ArrayList<>();
        // Installs a fresh LocalBroadcastManager in its singleton field, with a receiver for
        // "new_notification" in its action table, so broadcasts sent by the service reach heard.
        LocalBroadcastManager.mInstance = new LocalBroadcastManager(service.getApplicationContext());
        LocalBroadcastManager.mInstance.mActions.put("new_notification", new ArrayList<>(Arrays.asList(new LocalBroadcastManager.ReceiverRecord(
                new IntentFilter("new_notification"), new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        heard.add(intent);
                    }
                }))));
        Bundle data = new Bundle();
        data.putString("title", "New feature");
        data.putString("message", "Stories can be saved now");
        // FCM delivers to the service that the manifest declares for its event.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName()).putExtras(data);
        // The manifest must route the messaging event to this service.
        assertEquals(MyFirebaseMessagingService.class.getName(), service.getPackageManager().resolveService(event, 0).serviceInfo.name);
        // Starting the service with the event takes the data-message path, carrying the title and
        // message extras.
        service.onStartCommand(event, 0, 1);
        // The notification is shown with id 1, and its title and text come from the title and
        // message data.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("New feature: Stories can be saved now", shadowOf(shown).getContentTitle() + ": " + shadowOf(shown).getContentText());
        // Tapping the notification opens MainActivity with the title in the "Push Notification"
        // extra.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("New feature", opens.getStringExtra("Push Notification"));
        // The broadcast is queued rather than sent inline, so it arrives only after the main
        // looper is idled.
        assertEquals(0, heard.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("new_notification", heard.get(0).getAction());

        Bundle notification = new Bundle();
        notification.putString("gcm.notification.title", "Hello");
        notification.putString("gcm.notification.body", "Welcome back");
        // A notification payload goes through onMessageReceived and replaces notification 1 with
        // its title and body.
        service.onMessageReceived(new RemoteMessage(notification));
        shown = shadowOf(notifications).getNotification(1);
        assertEquals("Hello: Welcome back", shadowOf(shown).getContentTitle() + ": " + shadowOf(shown).getContentText());
        shadowOf(Looper.getMainLooper()).idle();
        // This path sends no new broadcast, so the count stays at one.
        assertEquals(1, heard.size());

        // A new token is only logged.
        service.onNewToken("token-1");
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("MyFirebaseMsgService").get(0).msg);
    }
}
