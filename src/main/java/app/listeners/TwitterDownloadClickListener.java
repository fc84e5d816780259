/*
 * Checks the link typed into TwitterActivity's text field and, for a tweet link, starts fetching
 * its video. An empty field or text that does not match Patterns.WEB_URL only gets a toast. A
 * match shows the progress indicator, and each path that does not reach fetchVideo hides it again.
 * parseTweetId turns the link into a numeric id, which fetchVideo receives as a decimal string.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.TwitterActivity;

import app.util.AppUtils;

import java.net.URL;

public class TwitterDownloadClickListener implements View.OnClickListener {
    public final TwitterActivity twitterActivity;

    public TwitterDownloadClickListener(TwitterActivity twitterActivity) {
        this.twitterActivity = twitterActivity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string lands here; a field holding spaces fails the URL test below
        // and gets the invalid-link toast instead.
        if (twitterActivity.textInput.getText().toString().equals("")) {
            AppUtils.showToast(twitterActivity.activity, twitterActivity.getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(twitterActivity.textInput.getText().toString()).matches()) {
                AppUtils.showProgress(twitterActivity.activity);
                // WEB_URL also matches links without a scheme, e.g. "twitter.com/a", for which new
                // URL throws. The catch below closes the progress and says the link is not valid.
                try {
                    // Runs before the host test, so it is called for links on any host.
                    AppUtils.init();
                    // Only links on the twitter.com host are handled
                    if (new URL(twitterActivity.textInput.getText().toString()).getHost().contains("twitter.com")) {
                        // Reached when the host contains the text, e.g. mobile.twitter.com. A null
                        // id from parseTweetId hides the progress without any toast.
                        Long tweetId = twitterActivity.parseTweetId(twitterActivity.textInput.getText().toString());
                        if (tweetId != null) {
                            // This is the only branch that leaves the progress indicator showing.
                            twitterActivity.fetchVideo(String.valueOf(tweetId));
                        } else {
                            AppUtils.hideProgress();
                        }
                    } else {
                        AppUtils.hideProgress();
                        AppUtils.showToast(twitterActivity.activity, twitterActivity.getResources().getString(R.string.enter_url));
                    }
                } catch (Exception e) {
                    // Any exception from init, parseTweetId or fetchVideo also ends here and is
                    // reported as an invalid link.
                    e.printStackTrace();
                    AppUtils.hideProgress();
                    AppUtils.showToast(twitterActivity.activity, twitterActivity.getResources().getString(R.string.enter_valid_url));
                }
            } else {
                // Non-URL text such as "hello" gets this toast without the progress indicator ever
                // appearing.
                AppUtils.showToast(twitterActivity.activity, twitterActivity.getResources().getString(R.string.enter_valid_url));
            }
        }
    }
}
