/*
 * Downloads the video behind a post link. `paste` fills the text field from the launching intent's
 * `CopyIntent` extra or from the clipboard, keeping only text that contains "sharechat"; it runs
 * on create-time tap and on every resume. `onDownloadClick` checks the field and its host, then
 * starts `FetchVideoTask`. The task fetches the page with Jsoup off the UI thread and reads the
 * `og:video:secure_url` meta tag. On the UI thread it passes that address to
 * `AppUtils.downloadFile`. The screen also loads a native banner ad, freed in `onDestroy`, and
 * applies the saved language to the resources.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import app.downloader.core.api.AdsManager;
import app.listeners.ShareChatNativeAdListener;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ShareChatActivity extends AppCompatActivity {
    /**
     * Self-reference set in `onCreate` and again in `onResume`, passed to `AppUtils` and the ads
     * code as the context.
     */
    public ShareChatActivity activity;
    public EditText search;
    public TextView paste;
    /**
     * Re-fetched in `onResume` before `paste()` reads it.
     */
    public ClipboardManager clipboard;
    public LanguagePrefs languagePrefs;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharechat);
        activity = this;
        // Ads and `AppUtils` are initialised before any click can call into `AppUtils`.
        AdsManager.loadAds(activity);
        AppUtils.init();

        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ((ImageView) findViewById(R.id.imBack)).setOnClickListener(v -> onBackPressed());
        ((ImageButton) findViewById(R.id.imInfo)).setOnClickListener(v -> {

            startActivity(new Intent(ShareChatActivity.this, StepperShareChat.class));
        });
        ((TextView) findViewById(R.id.login_btn1)).setOnClickListener(this::onDownloadClick);


        ((ImageView) findViewById(R.id.discover)).setOnClickListener(v -> AppUtils.openApp(activity, "in.mohalla.sharechat"));
        // The ad unit id comes from a string resource. Results go to `ShareChatNativeAdListener`,
        // which receives this activity.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.ShareChatNative));
        ShareChatNativeAdListener nativeAdListener = new ShareChatNativeAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        languagePrefs = new LanguagePrefs(ShareChatActivity.this);
        String languageToLoad = languagePrefs.getLanguage(); // your language code
        // Rewrites the shared `Resources` configuration, so strings looked up after this point
        // resolve against the saved language code.
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        paste = findViewById(R.id.tv_paste);
        search = findViewById(R.id.et_text);
        paste.setOnClickListener(view -> paste());
    }

    /**
     * Clears the field, then refills it: a non-empty `CopyIntent` extra wins over the clipboard.
     * Either source is used only if it contains the substring "sharechat". For example, a
     * clipboard holding "hello" leaves the field empty. Both clipboard branches read the first
     * item's text. A clip item without text throws inside the `try`, and the exception is only
     * printed.
     */
    public final void paste() {
        try {
            search.setText("");
            String sharedText = getIntent().getStringExtra("CopyIntent");
            if (sharedText == null || sharedText.equals("")) {

                if (clipboard.hasPrimaryClip()) {
                    if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                        ClipData clip = clipboard.getPrimaryClip();
                        ClipData.Item item = clip.getItemAt(0);
                        if (item.getText().toString().contains("sharechat")) {
                            search.setText(item.getText().toString());
                        }
                    } else {
                        if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat")) {
                            search.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    }
                }

            } else {
                if (sharedText.contains("sharechat")) {
                    search.setText(sharedText);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validation runs in order: an empty field gives the `enter_url` toast, and a mismatch with
     * `Patterns.WEB_URL` gives `enter_valid_url`. A parsed host without "sharechat" gives
     * `enter_url` again. A `new URL` failure gives `enter_valid_url`. Only a host containing
     * "sharechat" starts the fetch; the progress indicator stays up until `onPostExecute` hides
     * it.
     */
    public void onDownloadClick(View view) {
        if (search.getText().toString().equals("")) {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(search.getText().toString()).matches()) {
                AppUtils.showProgress(activity);
                try {
                    AppUtils.init();
                    URL url = new URL(search.getText().toString());
                    String host = url.getHost();
                    if (host.contains("sharechat")) {
                        AppUtils.showProgress(activity);
                        new FetchVideoTask().execute(search.getText().toString());
                    } else {
                        AppUtils.hideProgress();
                        AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.hideProgress();
                    AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
                }
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native ad before the activity is torn down; `nativeBannerAd` is always
        // assigned in `onCreate`.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Runs on every resume, so returning to the screen overwrites anything typed with the
        // intent extra or the current clipboard text.
        paste();
    }

    /**
     * Holds the extracted address between the two `try` blocks of `onPostExecute`. It is reset to
     * "" after a download is handed off.
     */
    public String videoUrl;

    /**
     * Raw `AsyncTask`: `doInBackground` runs on a worker thread and returns the parsed page.
     * `onPostExecute` receives it on the UI thread. Each tap creates a new task instance, so `doc`
     * is never shared between fetches.
     */
    public class FetchVideoTask extends AsyncTask {
        public Document doc;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                // On an `IOException`, `doc` stays null and null is returned, which
                // `onPostExecute` treats as a missing tag.
                doc = Jsoup.connect(String.valueOf(objects[0])).get();

            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return doc;
        }

        @Override
        public void onPostExecute(Object result) {
            doc = (Document) result;


            AppUtils.hideProgress();
            try {


                // A null page or a missing meta tag ends in the NullPointerException catch, which
                // says something went wrong, and an empty address returns as well. In every such
                // case no download starts and the field keeps its text.
                videoUrl = doc.select("meta[property=\"og:video:secure_url\"]").first().attr("content");
                Log.e("onPostExecute: ", videoUrl);
                if (videoUrl.equals("")) {

                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
                return;
            }

            try {


                // Names the file from the clock, for example millis 1234 gives
                // "sharechat_1234.mp4", so successive downloads do not collide. The field is
                // cleared only if `downloadFile` returns without throwing; otherwise the exception
                // is printed and the link stays in place.
                AppUtils.downloadFile(videoUrl, "/StatusSaver/ShareChat/", activity, "sharechat_" + System.currentTimeMillis() + ".mp4");

                videoUrl = "";
                search.setText("");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
