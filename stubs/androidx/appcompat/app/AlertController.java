// Stand-in for androidx.appcompat AlertController: only its AlertParams, which the builders fill.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    // AlertParams under its shrunk field names.
    public static class b {
        public final Context a;
        // message
        public CharSequence h;
        // positive button text and listener
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        // negative button text and listener
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        // cancelable; a dialog is cancelable unless told otherwise
        public boolean m = true;

        public b(Context context) {
            a = context;
        }
    }
}
