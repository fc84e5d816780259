/*
 * Turns incoming push messages into a system notification. Data messages also raise a local
 * in-process broadcast. onMessageReceived builds the message's string data map once. It then
 * passes the "title" and "message" values to showNotification, or uses the notification payload
 * when the map is empty. For the broadcast, it looks up receivers registered for the action,
 * collects the ones whose filters match, and queues one pending record for the manager's handler.
 * showNotification posts every notification under the same id, on a channel named after the app.
 */
package com.minezo.freeonlinevideodownloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.minezo.freeonlinevideodownloader.activity.MainActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Non-empty data payloads show a notification from their "title" and "message" keys and raise
     * a local "new_notification" broadcast. Otherwise the notification uses the title and body of
     * getNotification().
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Build the data map from the message extras once
        if (remoteMessage.data == null) {
            // Only String extras are kept. A value of any other type is skipped, even if its key
            // would pass the filter.
            Bundle extras = remoteMessage.bundle;
            ArrayMap<String, String> collected = new ArrayMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    // Keys starting with "google." or "gcm." are left out, as are "from",
                    // "message_type" and "collapse_key". Only the remaining pairs reach the map.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, text);
                    }
                }
            }
            // Storing the map on the message lets later reads of remoteMessage.data skip this
            // rebuild.
            remoteMessage.data = collected;
        }
        Map<String, String> data = remoteMessage.data;
        // An empty map takes the else branch, for example when every extra was filtered out.
        if (data.size() > 0){
            // A missing "title" or "message" key yields null, which is passed on as the text.
            showNotification(data.get("title"), data.get("message"));
            // The intent carries only an action, with no data, scheme or categories, so the
            // filters are in effect matched on the action.
            Intent broadcast = new Intent("new_notification");
            LocalBroadcastManager manager;
            // Lazily creates one shared instance under the mLock lock. It is given the application
            // context, not the service.
            synchronized (LocalBroadcastManager.mLock) {
                if (LocalBroadcastManager.mInstance == null) {
                    LocalBroadcastManager.mInstance = new LocalBroadcastManager(getApplicationContext());
                }
                manager = LocalBroadcastManager.mInstance;
            }
            // Deliver the broadcast to the locally registered receivers
            synchronized (manager.mReceivers) {
                String action = broadcast.getAction();
                // With no data and no explicit type set, this resolves to null, and null is what
                // the filter match receives.
                String type = broadcast.resolveTypeIfNeeded(manager.mAppContext.getContentResolver());
                Uri uri = broadcast.getData();
                String scheme = broadcast.getScheme();
                Set<String> categories = broadcast.getCategories();
                // Verbose logging turns on only when the intent has FLAG_DEBUG_LOG_RESOLUTION,
                // which nothing here sets.
                boolean debug = (broadcast.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                if (debug) {
                    Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + broadcast);
                }
                // Receivers are indexed by action. A null list means none are registered for
                // "new_notification", so nothing is queued.
                ArrayList receivers = manager.mActions.get(broadcast.getAction());
                if (receivers != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + receivers);
                    }
                    // The list is allocated on the first match only, so a pass with no matches
                    // leaves it null and adds no record.
                    ArrayList<LocalBroadcastManager.ReceiverRecord> matched = null;
                    for (int index = 0; index < receivers.size(); index++) {
                        LocalBroadcastManager.ReceiverRecord receiver = (LocalBroadcastManager.ReceiverRecord) receivers.get(index);
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);
                        }
                        // broadcasting marks a receiver already collected in this pass, so it is added at
                        // most once per broadcast.
                        if (receiver.broadcasting) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter's target already added");
                            }
                        } else {
                            // A non-negative result is a match. Negative codes are decoded below
                            // only for the debug log.
                            int match = receiver.filter.match(action, type, scheme, uri, categories, "LocalBroadcastManager");
                            if (match >= 0) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter matched!  match=0x" + Integer.toHexString(match));
                                }
                                if (matched == null) {
                                    matched = new ArrayList<>();
                                }
                                matched.add(receiver);
                                receiver.broadcasting = true;
                            } else if (debug) {
                                String reason;
                                switch (match) {
                                    case -4:
                                        reason = "category";
                                        break;
                                    case -3:
                                        reason = "action";
                                        break;
                                    case -2:
                                        reason = "data";
                                        break;
                                    case -1:
                                        reason = "type";
                                        break;
                                    default:
                                        reason = "unknown reason";
                                        break;
                                }
                                Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                            }
                        }
                    }
                    // The broadcasting flags are cleared right after collection, so the same
                    // receivers can match the next broadcast.
                    if (matched != null) {
                        for (int index = 0; index < matched.size(); index++) {
                            matched.get(index).broadcasting = false;
                        }
                        // The record pairs this intent with the receivers matched in this pass.
                        // Delivery happens later through the handler, not inside this method.
                        manager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(broadcast, matched));
                        // Message 1 is sent only when none is pending, so at most one such message
                        // waits in the queue however many records are added.
                        if (!manager.mHandler.hasMessages(1)) {
                            manager.mHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        }
        else {
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Builds and posts a notification that opens MainActivity when tapped. The title and body may
     * be null.
     */
    public final void showNotification(String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity instance. The title
        // travels along under the "Push Notification" extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Push Notification", title);
        // With FLAG_ONE_SHOT the pending intent can be sent only once. Every call uses request
        // code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel id and its visible name are both the
        // app_name string. The builder below uses that same string as its channel id, so the two
        // must stay equal.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.app_name);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.mNotification.icon = R.mipmap.ic_launcher_round;
        notificationBuilder.mColor = getResources().getColor(R.color.black);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        notificationBuilder.mNotification.defaults = Notification.DEFAULT_ALL;
        notificationBuilder.mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notificationBuilder.mPriority = Notification.PRIORITY_HIGH;
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.mChannelId = getResources().getString(R.string.app_name);
        notificationBuilder.mContentIntent = pendingIntent;
        notificationBuilder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
        // The fixed id 1 means each new notification replaces one still shown instead of adding
        // another.
        notificationManager.notify(1,
                notificationBuilder.build());
    }

    /**
     * Only logs that a token arrived. The token value is neither logged nor stored.
     */
    @Override
    public void onNewToken(String s) {
        String TAG = "MyFirebaseMsgService";
        Log.d(TAG, "Refreshed token received");
    }
}
