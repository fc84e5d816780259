// Stand-in for NotificationCompat.Builder under its shrunk name: builds a real framework Notification.
package d.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class j_2 {
    public final Context a;
    // The notification's icon, defaults and flags, written by the caller
    public final Notification v = new Notification();
    // color
    public int o;
    // priority
    public int j;
    // channel id
    public String r;
    // content intent
    public PendingIntent g;
    private CharSequence title;
    private CharSequence text;
    private Bitmap largeIcon;

    public j_2(Context context, String channelId) {
        a = context;
        r = channelId;
        v.when = System.currentTimeMillis();
    }

    // setFlag
    public j_2 e(int flag, boolean on) {
        v.flags = on ? v.flags | flag : v.flags & ~flag;
        return this;
    }

    // setLargeIcon
    public j_2 f(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    // setContentTitle
    public j_2 d(CharSequence title) {
        this.title = title;
        return this;
    }

    // setContentText
    public j_2 c(CharSequence text) {
        this.text = text;
        return this;
    }

    // build
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification notification = new Notification.Builder(a, r)
                .setWhen(v.when)
                .setSmallIcon(v.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setColor(o)
                .setPriority(j)
                .setContentIntent(g)
                .build();
        notification.defaults = v.defaults;
        notification.flags |= v.flags;
        return notification;
    }
}
