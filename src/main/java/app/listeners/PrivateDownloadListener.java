package app.listeners;

import android.content.DialogInterface;

import com.minezo.freeonlinevideodownloader.activity.InstagramActivity;

/**
 * "Yes" on the private-download question: the pasted link goes the post's way, whose request
 * carries the stored session cookie.
 */
public class PrivateDownloadListener implements DialogInterface.OnClickListener {
    public final InstagramActivity instagramActivity;

    public PrivateDownloadListener(InstagramActivity instagramActivity) {
        this.instagramActivity = instagramActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        instagramActivity.validateAndFetch();
    }
}
