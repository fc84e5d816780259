// Stand-in for Audience Network's AdOptionsView: the small ad-choices icon beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdOptionsView extends ImageView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setImageResource(android.R.drawable.ic_dialog_info);
        setContentDescription("AdChoices");
    }
}
