// Stand-in for FirebaseStorage: a bucket of the app; uploads go to files under the app's files dir.
package e.d.e.y;

import android.net.Uri;

import e.d.e.c_2;

public class b {
    public final c_2 app;
    public final String c;

    b(c_2 app, String c) {
        this.app = app;
        this.c = c;
    }

    /** The storage of the bucket a gs:// address names (none for no address). */
    public static b a(c_2 app, Uri uri) {
        return new b(app, uri == null ? null : uri.getAuthority());
    }
}
