package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the nine views of the tab screen as final fields, each set once in the constructor.
 */
public abstract class MainTabsBaseBinding extends ViewDataBinding {

    public final RelativeLayout RLTab;

    public final RelativeLayout RLTopLayout;

    public final ImageView discover;

    public final ImageView imBack;

    public final ImageButton imInfo;

    public final MaterialRippleLayout lytParent;

    public final NativeAdLayout nativeBannerAdContainer;

    public final TabLayout tabs;

    public final ViewPager viewpager;


    /**
     * Several parameters share a type: RLTab with RLTopLayout, and discover with imBack. Passing
     * either pair in swapped order compiles but binds the wrong views.
     */
    public MainTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RLTab
        , RelativeLayout RLTopLayout
        , ImageView discover
        , ImageView imBack
        , ImageButton imInfo
        , MaterialRippleLayout lytParent
        , NativeAdLayout nativeBannerAdContainer
        , TabLayout tabs
        , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RLTab = RLTab;

        this.RLTopLayout = RLTopLayout;

        this.discover = discover;

        this.imBack = imBack;

        this.imInfo = imInfo;

        this.lytParent = lytParent;

        this.nativeBannerAdContainer = nativeBannerAdContainer;

        this.tabs = tabs;

        this.viewpager = viewpager;

    }

}
