package com.minezo.freeonlinevideodownloader.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import app.adapters.StoryAdapter;
import app.databinding2.ActivityInstagramBinding;
import app.interfaces.ItemActionListener;
import app.listeners.InstagramNativeAdListener;
import app.listeners.PostTypeToken;
import app.listeners.PrivateDownloadListener;
import app.models.PostResponse;
import app.models.instagram.HighlightsResponse;
import app.models.instagram.StoriesResponse;
import app.downloader.core.api.AdsManager;
import app.util.AppUtils;
import app.utils.PrefsHelper;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;

public class InstagramActivity extends AppCompatActivity implements ItemActionListener {

    public ActivityInstagramBinding binding;
    public InstagramActivity activity;
    public Context context;
    /**
     * Replaced on every stories result; null until the first one arrives.
     */
    public StoryAdapter storyAdapter;


    public TextView pasteText;
    public final String TAG = InstagramActivity.class.getSimpleName();
    /**
     * Obtained in onCreate; loadPostUrl and fetchStories send no request while it is null.
     */
    public AdsManager apiClient;
    /**
     * Set in onCreate, which runs before onResume, so pasteFromClipboard always finds it assigned.
     */
    public ClipboardManager clipboardManager;
    public EditText et_url;

    public void onDownloadClick(View view) {

        // The IsInstaLogin preference picks the path. False opens LoginActivity under request code
        // 100, which onActivityResult handles. True asks for confirmation, and a yes goes to
        // PrivateDownloadListener.
        Boolean bool = PrefsHelper.getInstance(activity).preferences.getBoolean("IsInstaLogin", false);
        if (bool == false) {
            Intent mainIntent = new Intent(activity, LoginActivity.class);

            startActivityForResult(mainIntent, 100);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setPositiveButton(getResources().getString(R.string.yes), new PrivateDownloadListener(this));
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            alert.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the login request with RESULT_OK is handled. The preference is read again
            // rather than relying on the returned extra, so the switch and stories follow what
            // LoginActivity stored. A null data makes getStringExtra throw, and the catch leaves
            // the screen unchanged.
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    String returnValue = data.getStringExtra("key");
                    Boolean bool = PrefsHelper.getInstance(activity).preferences.getBoolean("IsInstaLogin", false);
                    if (bool == true) {
                        binding.switchLogin.setChecked(true);
                        showStoriesLabel();
                        fetchStories();
                    } else {
                        binding.switchLogin.setChecked(false);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_instagram);
        pasteText = (TextView) findViewById(R.id.tv_paste);

        bannerAd = new NativeBannerAd(InstagramActivity.this, getString(R.string.BannerInstagram));
        NativeAdListener nativeAdListener = new InstagramNativeAdListener(InstagramActivity.this);

        // Load a new ad
        bannerAd.loadAd(
                bannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        et_url = (EditText) findViewById(R.id.et_text);

        activity = this;
        context = this;
        this.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE).edit();

        apiClient = AdsManager.getInstance(activity);
        AppUtils.init();


        ClipboardManager clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        binding.btnBack.setOnClickListener(v -> {

            onBackPressed();
        });
        binding.btnStepper.setOnClickListener(v -> {
            Intent i = new Intent(InstagramActivity.this, StepperInstagram.class);

            startActivity(i);
        });
        ((ImageView) findViewById(R.id.discover)).setOnClickListener(v -> AppUtils.openApp(activity, "com.instagram.android"));
        binding.btnDownload.setOnClickListener(v -> {
            String urlString = binding.etUrl.getText().toString();
            // Empty text gets the enter_url toast. Otherwise the whole text must match
            // Patterns.WEB_URL before validateAndFetch checks the host.
            if (urlString.equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
            } else {
                Matcher matcher = Patterns.WEB_URL.matcher(urlString);
                if (matcher.matches()) {
                    validateAndFetch();
                } else {
                    AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
                }
            }
        });

        // Tapping the paste label copies the clipboard's plain text into et_url, the same as each
        // onResume does.
        pasteText.setOnClickListener(v -> pasteFromClipboard());

        // A grid with one span lays stories out as a single column; the highlights list below uses
        // three spans per row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 1);
        binding.recyclerStories.setLayoutManager(linearLayoutManager);
        binding.recyclerStories.setNestedScrollingEnabled(false);
        linearLayoutManager.F1(0);
        // Restores the login state on start. With IsInstaLogin set, stories load at once and the
        // switch is checked; otherwise the switch is cleared and the login button stays visible.
        Boolean bool = PrefsHelper.getInstance(activity).preferences.getBoolean("IsInstaLogin", false);
        if (bool == true) {
            showStoriesLabel();
            fetchStories();
            binding.switchLogin.setChecked(true);
        } else {
            binding.switchLogin.setChecked(false);
        }

        // Starts the same login flow as onDownloadClick, so its result also lands in
        // onActivityResult under code 100.
        binding.btnLogin.setOnClickListener(view -> {
            Intent mainIntent = new Intent(activity, LoginActivity.class);

            startActivityForResult(mainIntent, 100);
        });
        binding.btnPrivate.setOnClickListener(this::onDownloadClick);



        LinearLayoutManager mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
        binding.recyclerHighlights.setLayoutManager(mLayoutManager);
        binding.recyclerHighlights.setNestedScrollingEnabled(false);
        mLayoutManager.F1(1);


    }


    public final void loadPostUrl(String url) {
        String link = "";
        try {
            URI uri = new URI(url);
            URI res = new URI(uri.getScheme(), uri.getAuthority(),
                    uri.getPath(), null, uri.getFragment());
            link = res.toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            return;
        }

        link = link + "?__a=1";
        try {
            // With no network only a toast appears. With a null apiClient nothing happens and no
            // progress is shown, so there is nothing left to hide.
            if (new AppUtils(activity).isNetworkAvailable()) {
                if (apiClient != null) {
                    AppUtils.showProgress(activity);
                    // The cookie reads like ds_user_id=42; sessionid=s1, and a missing preference
                    // leaves its value empty. The progress shown just before is hidden by
                    // postObserver.
                    apiClient.fetchPost(
                            postObserver,
                            link, "ds_user_id=" + PrefsHelper.getInstance(activity).preferences.getString("user_id", "") + "; sessionid=" + PrefsHelper.getInstance(activity).preferences.getString("session_id", ""));

                }
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback hides the progress shown by loadPostUrl, so it disappears whether the request
     * succeeds or fails.
     */
    public DisposableObserver<JsonElement> postObserver = new DisposableObserver<JsonElement>() {


        @Override
        public void onComplete() {
            AppUtils.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            AppUtils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onNext(JsonElement result) {
            JsonObject jsonObject = (JsonObject) result;
            AppUtils.hideProgress();
            try {
                Log.e("onNext: ", jsonObject.toString());
                Gson gson = new Gson();

                // PostTypeToken supplies the Gson target type. A missing graphql or
                // shortcode_media field throws inside the try and is only logged, so nothing is
                // downloaded.
                Type classType = new PostTypeToken(this).getType();
                PostResponse response = gson.fromJson(jsonObject.toString(), classType);
                download(response.graphql.shortcode_media);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows progressLayout and requests the story tray with the same cookie format as loadPostUrl;
     * storiesObserver hides the layout again.
     */
    public final void fetchStories() {
        try {
            if (new AppUtils(activity).isNetworkAvailable()) {
                if (apiClient != null) {
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    apiClient.fetchStories(
                            storiesObserver,
                            "ds_user_id=" + PrefsHelper.getInstance(activity).preferences.getString("user_id", "") + "; sessionid=" + PrefsHelper.getInstance(activity).preferences.getString("session_id", ""));
                }
            } else {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each callback hides progressLayout, and a result also makes recyclerStories visible before
     * the adapter is built.
     */
    public DisposableObserver<StoriesResponse> storiesObserver = new DisposableObserver<StoriesResponse>() {

        @Override
        public void onComplete() {
            binding.progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            binding.progressLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onNext(StoriesResponse result) {
            StoriesResponse storyResponse = result;
            binding.recyclerStories.setVisibility(View.VISIBLE);
            binding.progressLayout.setVisibility(View.GONE);
            try {
                // A null result is turned into an exception so the catch skips building the
                // adapter, though the list has already been made visible.
                if (storyResponse == null) {
                    throw new NullPointerException();
                }
                // A fresh adapter over the response's tray replaces any earlier one on every
                // result, with this activity passed as both of its other arguments.
                storyAdapter = new StoryAdapter(activity, storyResponse.tray, activity);
                binding.recyclerStories.setAdapter(storyAdapter);
                storyAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Mirrors storiesObserver's progress handling: every callback hides progressLayout, and a
     * result also shows recyclerStories.
     */
    public DisposableObserver<HighlightsResponse> highlightsObserver = new DisposableObserver<HighlightsResponse>() {

        @Override
        public void onError(Throwable e) {
            binding.progressLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onNext(HighlightsResponse result) {
            HighlightsResponse highlightsResponse = result;
            binding.recyclerStories.setVisibility(View.VISIBLE);
            binding.progressLayout.setVisibility(View.GONE);
            try {
                // The highlights are not handled further; both outcomes end in the catch block
                if (highlightsResponse != null) {
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // A tapped story row: every photo and video of that user's story is saved.
    @Override
    public void onItemClick(StoriesResponse.Reel reel) {
        // Items are saved one at a time in list order through download; an empty reel saves
        // nothing.
        for (PostResponse.Media media : reel.items) {
            download(media);
        }
    }

    // Posts and stories go to the folder the gallery's Instagram tab lists.
    public void download(PostResponse.Media media) {
        // Videos use video_url and photos use display_url. The file name is the URL's last path
        // segment without its query, so a URL ending in /abc.mp4?x=1 gives abc.mp4.
        String url = media.is_video ? media.video_url : media.display_url;
        AppUtils.downloadFile(url, "/StatusSaver/ShareChat/", activity, Uri.parse(url).getLastPathSegment());
    }

    public void showStoriesLabel() {

        // Used once the user is logged in: sets the stories heading and hides the login button,
        // which has no further use.
        binding.tvStories.setText(activity.getResources().getString(R.string.stories));
        binding.btnLogin.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad loaded in onCreate.
        bannerAd.destroy();
        super.onDestroy();
    }

    public NativeBannerAd bannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout loadingLayout;

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        context = this;
        ClipboardManager clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Runs on every return to the screen, so any plain-text clip overwrites et_url and the
        // pasted toast appears each time.
        pasteFromClipboard();
    }


    public final void validateAndFetch() {
        String domain;
        try {
            AppUtils.init();
            URL url = new URL(binding.etUrl.getText().toString());
            domain = url.getHost();
            Log.e("initViews: ", domain);
            if (domain.equals("www.instagram.com")) {
                // The raw field text is passed on unchanged; loadPostUrl drops the query itself.
                loadPostUrl(binding.etUrl.getText().toString());
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public final void pasteFromClipboard() {
        // Only a primary clip whose description declares text/plain is used, and only its first
        // item; otherwise the field is left as it is.
        if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            et_url.setText((item.getText().toString()));

            Toast.makeText(this, "pasted", Toast.LENGTH_SHORT).show();
        }
    }

}
