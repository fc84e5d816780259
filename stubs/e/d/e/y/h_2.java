// Stand-in for StorageReference: an object's gs:// address in its storage.
package e.d.e.y;

import android.net.Uri;

public class h_2 {
    public final Uri c;
    public final b d_5;

    public h_2(Uri c, b d_5) {
        this.c = c;
        this.d_5 = d_5;
    }
}
