// Stand-in for androidx NotificationCompat: its Builder builds a real framework Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

    public static class Builder {
        public final Context mContext;
        // The notification's icon, defaults and flags, written by the caller
        public final Notification mNotification = new Notification();
        public int mColor;
        public int mPriority;
        public String mChannelId;
        public PendingIntent mContentIntent;
        private CharSequence title;
        private CharSequence text;
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            mContext = context;
            mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only these fields, plus defaults and flags, reach the notification. Unlike
            // androidx's builder, this stub drops mNotification's sound, vibration and lights.
            Notification notification = new Notification.Builder(mContext, mChannelId)
                    .setWhen(mNotification.when)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setLargeIcon(largeIcon)
                    .setColor(mColor)
                    .setPriority(mPriority)
                    .setContentIntent(mContentIntent)
                    .build();
            notification.defaults = mNotification.defaults;
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
