// Stand-in for androidx.appcompat AlertDialog: the framework AlertDialog built from AlertController params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    // The one place the params become a dialog; d.b.k.g_2 builds itself through it too.
    protected AlertDialog(AlertController.b params) {
        super(params.a);
        setMessage(params.h);
        if (params.i != null) {
            setButton(BUTTON_POSITIVE, params.i, params.j);
        }
        if (params.k != null) {
            setButton(BUTTON_NEGATIVE, params.k, params.l);
        }
        setCancelable(params.m);
    }

    public static class Builder {
        public final AlertController.b a;

        public Builder(Context context) {
            a = new AlertController.b(context);
        }

        public Builder setMessage(CharSequence message) {
            a.h = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.m = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(a);
        }
    }
}
