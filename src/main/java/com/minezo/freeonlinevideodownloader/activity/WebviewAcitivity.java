/*
 * Shows a web page in a WebView with pull-to-refresh. The URL and title come from the launching
 * Intent's "URL" and "Title" extras, the saved language is applied to resources, and the page
 * loads once the refresh layout has been laid out. Pulling down reloads the original URL, and the
 * spinner follows load progress.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minezo.freeonlinevideodownloader.R;

import app.databinding2.SwipeWebBaseBinding;
import app.util.LanguagePrefs;

import java.util.Locale;

public class WebviewAcitivity extends AppCompatActivity {
  public SwipeWebBaseBinding binding;
  public String url;
  public String title="";
  public LanguagePrefs localeHelper;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(WebviewAcitivity.this,R.layout.activity_webview);
    url = getIntent().getStringExtra("URL");
    title = getIntent().getStringExtra("Title");
    binding.imBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    binding.TVTitle.setText(title);
    localeHelper = new LanguagePrefs(this);
    String language = localeHelper.getLanguage();
    Locale myLocale = new Locale(language);
    Resources res = WebviewAcitivity.this.getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
    conf.locale = myLocale;

    // Switches this activity's resources to the language stored in LanguagePrefs; strings looked
    // up afterwards use it.
    res.updateConfiguration(conf, dm);
    // Posting defers the first load until the layout is attached, so the refreshing spinner can be
    // shown; the Runnable runs on the UI thread.
    binding.swipeRefreshLayout.post(new Runnable() {
      @Override public void run() {
        binding.swipeRefreshLayout.setRefreshing(true);
        loadPage(url);
      }
    });
    binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Reloads the URL taken from the Intent, not the page the user has navigated to since.
        loadPage(url);

      }
    });


  }
  /**
   * Reinstalls both clients and the settings on every call before loading; the progress callback
   * turns the spinner off only at 100 and back on for any lower value.
   */
  public void loadPage(String url){

    binding.webView.setWebViewClient(new WebviewAcitivity.UrlWebViewClient());
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
          binding.swipeRefreshLayout.setRefreshing(false);
        } else {
          binding.swipeRefreshLayout.setRefreshing(true);
        }
      }

    });
      binding.webView.getSettings().setLoadsImagesAutomatically(true);
      binding.webView.getSettings().setJavaScriptEnabled(true);
      binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      binding.webView.loadUrl(url);
  }

  /**
   * Keeps navigation inside this WebView: each link is loaded here, and returning true stops the
   * WebView from handling it any other way.
   */
  public class UrlWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
    }
  }
}
