/*
 * Click handler that opens the StepperTwitter screen from TwitterActivity with an explicit intent
 * that carries no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.StepperTwitter;
import com.minezo.freeonlinevideodownloader.activity.TwitterActivity;

public class TwitterStepperClickListener implements View.OnClickListener {

    public final TwitterActivity twitterActivity;

    public TwitterStepperClickListener(TwitterActivity twitterActivity) {
        this.twitterActivity = twitterActivity;
    }

    @Override
    public void onClick(View v) {
        // Because the intent names the class directly, StepperTwitter must be declared in the app
        // manifest for it to start.
        Intent intent = new Intent(twitterActivity,StepperTwitter.class);
        twitterActivity.startActivity(intent);
    }
}
