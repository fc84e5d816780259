// Stand-in for FCM's RemoteMessage: the message extras; "gcm.notification.title"/"body" make the notification part.
package e.d.e.u;

import android.os.Bundle;

import java.util.Map;

public class b {
    public final Bundle c;
    // Filled by the receiving service from c, on first use.
    public Map<String, String> d_5;

    public b(Bundle c) {
        this.c = c;
    }

    /** The notification part, or null for a data-only message (getNotification). */
    public a k() {
        String title = c.getString("gcm.notification.title");
        String body = c.getString("gcm.notification.body");
        return title == null && body == null ? null : new a(title, body);
    }

    public static class a {
        public final String a;
        public final String b;

        public a(String title, String body) {
            a = title;
            b = body;
        }
    }
}
