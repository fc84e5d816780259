/*
 * Click handler that gives a view the effect of the system back button by calling
 * TwitterActivity.onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.TwitterActivity;

public class TwitterBackClickListener implements View.OnClickListener {
    public final TwitterActivity twitterActivity;

    public TwitterBackClickListener(TwitterActivity twitterActivity) {
        this.twitterActivity = twitterActivity;
    }

    @Override
    public void onClick(View v) {
        twitterActivity.onBackPressed();
    }
}
