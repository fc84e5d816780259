// Stand-in for a merged helper class: Firebase Storage's path helpers.
package e.d.e.q.f0.m;

import android.net.Uri;

import e.d.e.c_2;

import java.io.UnsupportedEncodingException;

public class n {
    /** The gs:// address of a bucket or object. */
    public static Uri p0(c_2 app, String url) throws UnsupportedEncodingException {
        return Uri.parse(url);
    }

    /** Drops doubled, leading and trailing slashes. */
    public static String r0(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    /** Encodes a path, keeping its slashes. */
    public static String A0(String path) {
        return Uri.encode(path, "/");
    }
}
