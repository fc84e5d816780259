// Stand-in for appcompat's AlertDialog under its shrunk name: the same dialog as androidx AlertDialog.
package d.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {

    public g_2(AlertController.b params) {
        super(params);
    }

    // The Builder: b = setPositiveButton, a() = create.
    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public g_2 a() {
            return new g_2(a);
        }
    }
}
