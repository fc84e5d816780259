/*
 * Lets the user paste a video page link and download the video, with a shared flag choosing
 * between two kinds of download. A button press checks the text and calls fetchVideo, which passes
 * the link to AdsManager's loadVideo. The observer then downloads the returned URL, or on error
 * falls back to PageParseTask. That task reads the page with Jsoup and takes a content URL from an
 * embedded JSON script. It then either downloads that URL directly or sends it through
 * VideoUrlTask, which builds a new link with extractVideoUrl.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.downloader.core.api.AdsManager;
import app.downloader.core.model.VideoResult;
import app.util.AppUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.minezo.freeonlinevideodownloader.R;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import org.json.JSONObject;

public class TikTokActivity extends AppCompatActivity {

    public EditText urlInput;
    public ClipboardManager clipboard;
    public TextView pasteButton;
    /**
     * Set by whichever download button was pressed last. It is read only when the page-parse
     * result arrives, so its value at that moment decides between a direct download and
     * VideoUrlTask.
     */
    public boolean withWatermark = true;
    /**
     * Written by PageParseTask from the page's contentUrl and read by VideoUrlTask, so it must be
     * set before that task runs. VideoUrlTask empties it after starting the download.
     */
    public String videoUrl;
    /**
     * Refers to this instance for the listeners, observer and tasks. It is set again in onResume.
     */
    public TikTokActivity activity;

    public final String tag=TikTokActivity.class.getSimpleName();
    /**
     * Obtained once here. fetchVideo sends no request while it is null.
     */
    public AdsManager downloader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tik_tok);
        activity=this;

        pasteButton=(TextView) findViewById(R.id.tv_paste);

        // The dialog ignores back presses and outside taps, and its only button calls
        // onBackPressed. Acknowledging it therefore leaves this screen. It is shown on every
        // onCreate.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        builder.setMessage("We are sorry to inform you that TikTok has stopped downloading from outside its app. We will search for solutions soon. Thanks for understanding")
                .setCancelable(false)
                .setPositiveButton("Yes! Understand", (dialog, id) -> onBackPressed());
        builder.create().show();

        // This field must be set here because onResume, which always runs after onCreate, calls
        // pasteFromClipboard, and that method reads it.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        urlInput =(EditText) findViewById(R.id.et_text);

        SharedPreferences.Editor editor = activity.getSharedPreferences("AppLangPref",MODE_PRIVATE).edit();
        downloader = AdsManager.getInstance(activity);

        AppUtils.init();
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);

        //BackBtn
        ImageView imBack=(ImageView)findViewById(R.id.imBack);
        imBack.setOnClickListener(v -> onBackPressed());

        //Info
        ImageView info=(ImageView)findViewById(R.id.imInfo);
        info.setOnClickListener(v -> {
            Intent i=new Intent(TikTokActivity.this,StepperTikTok.class);
            startActivity(i);

        });

        pasteButton.setOnClickListener(v -> pasteFromClipboard());


        TextView withmark=(TextView)findViewById(R.id.tvWithMark);
        // Both download buttons run the same checks and differ only in the flag they set. Empty
        // text shows one message, text that fails Patterns.WEB_URL shows another, and only a
        // matching link reaches fetchVideo.
        withmark.setOnClickListener(v -> {
            withWatermark=true;
            String link=urlInput.getText().toString();
            if (link.equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
                return;
            }
            if (Patterns.WEB_URL.matcher(link).matches()) {
                fetchVideo();
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }

        });

        //Without Watermark
        TextView withoutmark=(TextView)findViewById(R.id.tvWithoutMark);
        withoutmark.setOnClickListener(v -> {
            // False sends a page-parse result through VideoUrlTask instead of downloading the
            // content URL directly.
            withWatermark=false;
            String link=urlInput.getText().toString();
            if (link.equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
                return;
            }
            if (Patterns.WEB_URL.matcher(link).matches()) {
                fetchVideo();
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }

        });

        ImageView discover=findViewById(R.id.discover);

        // Tries two package names in order and starts the first one whose launch intent exists.
        // getLaunchIntentForPackage returns null for a package that is not installed, which moves
        // on to the second name and then to the toast.
        discover.setOnClickListener(v -> {
            Intent tiktokIntent = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
            Intent tiktokIntent2 = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
            if (tiktokIntent!=null)
                activity.startActivity(tiktokIntent);
            else if (tiktokIntent2!=null)
                    activity.startActivity(tiktokIntent2);
            else
                 AppUtils.showToast(activity,getResources().getString(R.string.app_not_available));
        });


    }

    /**
     * Adds a second check after the URL pattern: the text must contain a fixed keyword, or a toast
     * is shown. The progress indicator is shown before the network check. It is hidden on the
     * no-connection path and otherwise by the observer callbacks. The whole field text is passed
     * to loadVideo, and any exception is printed and otherwise ignored.
     */
    public final void fetchVideo() {
        try {
            AppUtils.init();
            if(urlInput.getText().toString().contains("tiktok")){
                AppUtils.showProgress(activity);
                String videoId=urlInput.getText().toString();
                try {
                    AppUtils ob = new AppUtils(activity);
                    if (ob.isNetworkAvailable()) {
                        if (downloader!=null){
                            downloader.loadVideo(resultObserver, videoId);
                        }
                    }
                    else {
                        AppUtils.hideProgress();
                        AppUtils.showToast(activity, "No Internet Connection");

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }else{
                AppUtils.showToast(activity, "Enter Valid Url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The error callback falls back to parsing the page itself.
     */
    public DisposableObserver<VideoResult> resultObserver = new DisposableObserver<VideoResult>() {
        @Override
        public void onComplete() {
            AppUtils.hideProgress();
        }

        @Override
        public void onNext(VideoResult result) {
            AppUtils.hideProgress();
            try {
                if (result!=null){
                    AppUtils.downloadFile(result.url, "/VDownloader/TikTok/", activity, "tiktok_" + System.currentTimeMillis() + ".mp4");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The indicator is hidden and shown again so that it covers the fallback page fetch,
            // which PageParseTask hides when done. The field is read again here, so edits made
            // since fetchVideo change which page is parsed.
            AppUtils.hideProgress();
            e.printStackTrace();
            AppUtils.showProgress(activity);
            PageParseTask task=new PageParseTask();
            task.execute(urlInput.getText().toString());
        }
    };

    /**
     * Runs extractVideoUrl on the activity's videoUrl off the main thread, then downloads on the
     * main thread. Because the AsyncTask types are raw, the result travels as Object and is cast
     * back to String.
     */
    public class VideoUrlTask extends AsyncTask{

        /**
         * This field hides the activity field of the same name, so the activity's value is reached
         * through TikTokActivity.this.
         */
        public String videoUrl;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try{
                videoUrl=extractVideoUrl(TikTokActivity.this.videoUrl);
            }catch (Exception e){
                e.printStackTrace();
            }
            return videoUrl;
        }

        @Override
        public void onPostExecute(Object link) {
            try {
                String downloadDir = AppUtils.downloadDir;
                AppUtils.downloadFile((String) link, "/VDownloader/TikTok/", activity, "tiktok_" + System.currentTimeMillis() + ".mp4");
                // The shared URL and the input are cleared only after downloadFile returns. If it
                // throws, the clearing is skipped and the error toast is shown instead.
                TikTokActivity.this.videoUrl = "";
                urlInput.setText("");
            } catch (Exception e) {
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
            }
        }
    }

    /**
     * Fetches and parses the page given as the first execute argument. On IOException the document
     * stays null and is still returned.
     */
    public class PageParseTask extends AsyncTask{

        public Document document;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Object doInBackground(Object[] objects) {

            try{
                String url=(String) objects[0];
                document=Jsoup.connect(url).get();

            }catch (IOException e){
                e.printStackTrace();
                Log.d(tag, "doInBackground: Error");
            }

            return document;
        }

        @Override
        public void onPostExecute(Object dom) {
            // A null document, or a page missing either script tag, makes select or first throw
            // NullPointerException. The catch below absorbs it, so nothing further happens. The
            // indicator is hidden before this in every case.
            Document doc= (Document) dom;
            AppUtils.hideProgress();
            try{
                String jsonString=doc.select("script[id=\"videoObject\"]").first().data();
                String tiktokData=doc.select("script[id=\"__NEXT_DATA__\"]").first().data();

                // An empty videoObject script ends processing with no download.
                if (jsonString.equals("")){

                    return;
                }else {
                    try {
                        // Both scripts must parse as JSON and contentUrl must exist, otherwise the
                        // inner catch prints the error and no download starts. PageParseTask has
                        // no videoUrl field, so the value is stored on the activity, where
                        // VideoUrlTask reads it.
                        JSONObject reader = new JSONObject(jsonString);
                        JSONObject jsonObject = new JSONObject(tiktokData);
                        videoUrl = reader.getString("contentUrl");

                        if (withWatermark){
                            String downloadDir=AppUtils.downloadDir;
                            AppUtils.downloadFile(videoUrl,"/VDownloader/TikTok/",activity,"tiktok_"+System.currentTimeMillis()+".mp4");
                        }else{
                            VideoUrlTask task=new VideoUrlTask();
                            task.execute();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Reads the page at the given URL and builds a direct video link from the "vid:" id found in it.
     *
     * @param _html URL of the page to read
     * @return a direct link to the video, or an empty string if none could be built
     */
    public String extractVideoUrl(String _html) {
        String html = _html;
        String line;
        try {
            // The connection is wrapped by Firebase Performance before use. For an error status,
            // getInputStream throws, and the catch below leads to the empty-string return.
            HttpURLConnection httpURLConnection =(HttpURLConnection) FirebasePerfUrlConnection.instrument(( new URL(html)).openConnection());
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            int _Response = httpURLConnection.getResponseCode();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            // Lines are appended without separators and the whole buffer is searched after each
            // one. A marker or id split across lines is still found, and the first "vid:" in the
            // page is the only one ever used.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
                if (stringBuffer.toString().contains("vid:")) {
                    try {
                        if (!stringBuffer.substring(stringBuffer.indexOf("vid:")).substring(0, 4).equals("vid:")) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    String value = stringBuffer.substring(stringBuffer.indexOf("vid:"));
                    // The id is the text between "vid:" and the next "%". With no "%" after it
                    // yet, the next line is read. For example, "vid:ab_12%" gives "ab_12", which
                    // becomes "ab12" once non-alphanumerics are stripped.
                    if (!value.contains("%")) {
                        continue;
                    }
                    String id = value.substring(4, value.indexOf("%"));
                    // Characters other than letters and digits are removed before the id is
                    // appended to the fixed endpoint query.
                    return "http://api2.musical.ly/aweme/v1/playwm/?video_id=" + id.replaceAll("[^A-Za-z0-9]", "").trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the stream ends without a "vid:" followed later by "%", or after any
        // exception.
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        pasteFromClipboard();
    }

    public final void pasteFromClipboard(){
        // Only a plain-text primary clip is used, and only its first item. Any other clipboard
        // content leaves the input unchanged.
        if (clipboard.hasPrimaryClip()) {
            ClipDescription description = clipboard.getPrimaryClipDescription();
            if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = clipboard.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                urlInput.setText(item.getText().toString());
                Toast.makeText(this, "pasted", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
