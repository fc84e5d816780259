/*
 * Dialog button handler that cancels the dialog whose button was pressed, whichever button it is
 * attached to; it is built with a FeedBack activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.minezo.freeonlinevideodownloader.activity.FeedBack;

public class FeedBackCancelListener implements DialogInterface.OnClickListener {


    public final FeedBack feedBack;

    public FeedBackCancelListener(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
