/*
 * Gives typed access to the views of a web page screen with a top bar: two bar containers, a
 * title, a back button, a progress bar and a WebView. A subclass finds these views and passes them
 * in, and each is stored once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TikTokBaseBinding extends ViewDataBinding {

    public final RelativeLayout RLTop;

    public final RelativeLayout RLTopLayout;

    public final TextView TVTitle;

    public final ImageView imBack;

    public final ProgressBar progressBar;

    public final WebView webTikTok;


    /**
     * The two RelativeLayouts share a type, so their order here must match the order the subclass
     * passes them in.
     */
    public TikTokBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RLTop
        , RelativeLayout RLTopLayout
        , TextView TVTitle
        , ImageView imBack
        , ProgressBar progressBar
        , WebView webTikTok
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RLTop = RLTop;

        this.RLTopLayout = RLTopLayout;

        this.TVTitle = TVTitle;

        this.imBack = imBack;

        this.progressBar = progressBar;

        this.webTikTok = webTikTok;

    }

}
