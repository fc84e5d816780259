package app.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

/**
 * Steps shared by the native banner listeners: fill the banner's texts and list its clickable views.
 */
public class Outline {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Puts the call to action on the button and says whether the ad has one.
     */
    public static boolean hasCallToAction(NativeBannerAd ad, Button callToAction) {
        callToAction.setText(ad.getAdCallToAction());
        return ad.hasCallToAction();
    }

    /**
     * Shows the button as given, fills title and social context, and returns the sponsored label's text.
     */
    public static String bindAdTexts(Button callToAction, int visibility, NativeBannerAd ad, TextView title, TextView socialContext) {
        callToAction.setVisibility(visibility);
        title.setText(ad.getAdvertiserName());
        socialContext.setText(ad.getAdSocialContext());
        return ad.getSponsoredTranslation();
    }

    /**
     * Sets the sponsored label; only the title and the button take clicks.
     */
    public static ArrayList<View> collectClickableViews(TextView sponsoredLabel, String sponsored, TextView title, Button callToAction) {
        sponsoredLabel.setText(sponsored);
        ArrayList<View> views = new ArrayList<>();
        views.add(title);
        views.add(callToAction);
        return views;
    }
}
