/*
 * Dialog button handler that cancels whichever dialog delivered the click, so one instance can
 * serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(ReportSuccessListener reportSuccessListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
};
