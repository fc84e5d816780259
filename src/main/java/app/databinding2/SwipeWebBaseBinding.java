/*
 * Gives typed access to the views of a web page screen with a top bar: two bar containers, a
 * title, a back button, a swipe-to-refresh container and a WebView. A subclass finds the views and
 * passes them in, and each is stored once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeWebBaseBinding extends ViewDataBinding {

    public final RelativeLayout RLTop;

    public final RelativeLayout RLTopLayout;

    public final TextView TVTitle;

    public final ImageView imBack;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final WebView webView;


    /**
     * Arguments are positional and the two RelativeLayouts share a type, so swapping RLTop and
     * RLTopLayout still compiles but wires the wrong views.
     */
    public SwipeWebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RLTop
        , RelativeLayout RLTopLayout
        , TextView TVTitle
        , ImageView imBack
        , SwipeRefreshLayout swipeRefreshLayout
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RLTop = RLTop;

        this.RLTopLayout = RLTopLayout;

        this.TVTitle = TVTitle;

        this.imBack = imBack;

        this.swipeRefreshLayout = swipeRefreshLayout;

        this.webView = webView;

    }

}
