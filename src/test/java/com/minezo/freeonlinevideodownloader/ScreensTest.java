/*
 * Robolectric tests that open app screens and act on them the way a user would: a click on the
 * help screen's back control, and a pull on the web screen's refresh layout. The pull is made from
 * hand-built touch events in drag. pull and drag are public and static so that other tests can
 * reuse them on their own refresh layouts.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.minezo.freeonlinevideodownloader.activity.StepperFacebook;
import com.minezo.freeonlinevideodownloader.activity.WebviewAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void helpScreenShowsItsStepsAndBackCloses() {
        StepperFacebook stepper = Robolectric.buildActivity(StepperFacebook.class).setup().get();
        assertTrue(stepper.findViewById(R.id.image3) instanceof ImageView);
        stepper.findViewById(R.id.back).performClick();
        assertTrue(stepper.isFinishing());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndReloadsOnRefresh() {
        Intent intent = new Intent().putExtra("URL", "file:///android_asset/privacy_policy.html").putExtra("Title", "Privacy");
        ActivityController<WebviewAcitivity> controller = Robolectric.buildActivity(WebviewAcitivity.class, intent).setup();
        // setup() only runs the lifecycle, so idling the main looper makes sure work the activity
        // posted during setup has run before the asserts read the title and the loaded URL.
        shadowOf(Looper.getMainLooper()).idle();
        WebviewAcitivity activity = controller.get();
        assertEquals("Privacy", activity.binding.TVTitle.getText().toString());
        WebView webView = activity.binding.webView;
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // Loading another page and clearing the refreshing flag first means the last assert can
        // pass only if the pull itself loads the screen's URL again.
        webView.loadUrl("about:blank");
        activity.binding.swipeRefreshLayout.setRefreshing(false);
        // A pull down on the refresh layout loads the screen's URL again.
        pull(activity.binding.swipeRefreshLayout);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** A finger dragged down the view from its top. */
    public static void pull(View view) {
        // From (10, 10) to (10, 400): a 390-pixel downward move that starts near the view's
        // top-left corner.
        drag(view, 10, 10, 10, 400);
    }

    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All three events share one down time and are 50 ms apart, so the view sees them as one
        // gesture. Their coordinates are in the view's own space, because the events go straight
        // to it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
