/*
 * Lets the user paste a post link and download its video. The paste label and every onResume fill
 * the input from the clipboard. fetchVideo sends the request on an IO thread through ApiClient and
 * delivers the result on the main thread to the callback field, which hides the progress indicator
 * and saves the first media entry as an mp4. A native banner ad starts loading in onCreate and is
 * destroyed in onDestroy. parseTweetId turns a link into a numeric id, or null when the link does
 * not fit.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import app.listeners.TwitterBackClickListener;
import app.listeners.TwitterStepperClickListener;
import app.listeners.TwitterDownloadClickListener;
import app.listeners.TwitterNativeAdListener;
import app.downloader.core.api.AdsManager;
import app.downloader.core.api.TweetSubscriber;
import app.downloader.core.api.ApiClient;
import app.fragment.HomeFragment;
import app.util.AppUtils;
import app.downloader.core.model.TweetResponse;

public class TwitterActivity extends AppCompatActivity {
  /**
   * Shared object from AdsManager.getInstance; fetchVideo sends a request only while it is
   * non-null, and it is passed to TweetSubscriber along with callback.
   */
  public AdsManager presenter;
  /**
   * Points at this instance; it is reassigned in onResume and used as the Context for toasts,
   * progress and downloads.
   */
  public TwitterActivity activity;
  public ClipboardManager clipboardManager;
  public EditText textInput;
  public final String tag = HomeFragment.class.getSimpleName();

  public NativeAdLayout nativeAdLayout;
  public NativeBannerAd bannerAd;
  public LinearLayout adView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_twitter);
    activity=TwitterActivity.this;
    presenter =AdsManager.getInstance(activity);
    AppUtils.init();
    final ClipboardManager myClipboard =(ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    ((ImageView) findViewById(R.id.imBack)).setOnClickListener(new TwitterBackClickListener(this));
    ((ImageView) findViewById(R.id.imInfo)).setOnClickListener(new TwitterStepperClickListener(this));
    ((TextView)findViewById(R.id.login_btn1)).setOnClickListener(new TwitterDownloadClickListener(this));
    ((ImageView) findViewById(R.id.discover)).setOnClickListener(view -> {
      AppUtils.openApp(activity,"com.twitter.android");
    });

    /*native ad*/
    bannerAd = new NativeBannerAd(this, getString(R.string.BannerTwitter));
    // The listener receives this activity; loading starts here and bannerAd is destroyed in
    // onDestroy, so both ends of the ad's life stay paired.
    NativeAdListener nativeAdListener = new TwitterNativeAdListener(TwitterActivity.this);
    bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    /*end native ad*/
    clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // clipboardManager and textInput must be set before the first onResume, which calls
    // pasteClipboardText and dereferences both.
    textInput = findViewById(R.id.et_text);
    SharedPreferences pref = activity.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
    pref.edit();
    ((TextView) findViewById(R.id.tv_paste)).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                pasteFromClipboard(TwitterActivity.this);
              }
          });
  }
  /**
   * Static entry used by the paste label's click handler; it only forwards to pasteClipboardText
   * on the given instance.
   */
  public static void pasteFromClipboard(TwitterActivity paste_text_from_clipboard) {
    paste_text_from_clipboard.pasteClipboardText();
  }

  /**
   * Copies the text of the first item of the current clip into textInput only when a clip exists
   * and its description lists plain text; otherwise the input stays as it is and no toast appears.
   */
  public final void pasteClipboardText() {
    if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
      ClipData clip = clipboardManager.getPrimaryClip();
      ClipData.Item item = clip.getItemAt(0);
      textInput.setText(item.getText().toString());
      Toast.makeText(this, "pasted", Toast.LENGTH_SHORT).show();

    }
  }

  public final Long parseTweetId(String url) {
    try {
      String[] splitOnSlash = url.split("\\/");
      // Now split on ? to only get tweetId only from start
      String[] splitOnQuestionMark = splitOnSlash[5].split("\\?");
      String tweetId = splitOnQuestionMark[0];

      return Long.parseLong(tweetId);
    } catch (Exception e) {
      Log.d("TAG", "getTweetId: " + e.getLocalizedMessage());
      return null;
    }
  }

  /**
   * Without a network it hides any progress and shows the no-connection toast instead. With a
   * network and a non-null presenter it shows progress, copies AdsManager's context into
   * ApiClient, and posts data on an IO thread, with results arriving on the main thread in
   * callback. Exceptions during setup are only printed.
   */
  public final void fetchVideo(String data) {
    try {
      AppUtils appStatus = new AppUtils(activity);
      if (appStatus.isNetworkAvailable()) {
        if (presenter != null) {
          AppUtils.showProgress(activity);
          ApiClient.context = AdsManager.context;
          // Runs the request in the background and hands the result to callback
          ApiClient.Holder.getService().request("https://media-api.example/v2/index.php", data)
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TweetSubscriber<>(presenter, callback));
        }

      } else {
        AppUtils.hideProgress();
        AppUtils.showToast(activity, getResources().getString(R.string.no_net_conn));
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Receives the parsed response; each way the request ends (error, completion or a delivered
   * item) hides the progress indicator.
   */
  public DisposableObserver<TweetResponse> callback = new DisposableObserver<TweetResponse>() {
    @Override public void onError(Throwable e) {
      AppUtils.hideProgress();
      e.printStackTrace();
      AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
    }

    @Override public void onComplete() {
      AppUtils.hideProgress();
    }

    @Override public void onNext(TweetResponse responseCallback) {
      AppUtils.hideProgress();
      try {
        if (responseCallback!= null){
          // Saves the first media entry under /VDownloader/Twitter/, named by the current time in
          // milliseconds, e.g. twitter_1700000000000.mp4; any exception here, such as from reading
          // that entry, shows the no-media toast instead.
          AppUtils.downloadFile(responseCallback.media.get(0), "/VDownloader/Twitter/", activity, "twitter_" + System.currentTimeMillis() + ".mp4");
        }
      } catch (Exception e) {
        e.printStackTrace();
        AppUtils.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
      }
    }
  };


  @Override
  public void onDestroy() {
    // Releases the native ad before the superclass tears down the activity.
    bannerAd.destroy();
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    activity = TwitterActivity.this;
    final ClipboardManager myClipboard =  (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // Refills the input from the clipboard each time the screen becomes visible, replacing typed
    // text whenever the clip holds plain text.
    pasteClipboardText();


  }


}
