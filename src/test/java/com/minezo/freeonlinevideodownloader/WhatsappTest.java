/*
 * Robolectric tests of the status screen. Each test writes files into the statuses folder on
 * external storage, builds the activity through start, and reads the two tab pages through the
 * pager adapter's fragments. Rows are counted by their Download text. A saved copy is checked byte
 * for byte in AppUtils.whatsappFolder, together with the toast that names it.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.StepperWhatsapp;
import com.minezo.freeonlinevideodownloader.activity.WhatsappActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WhatsappTest {
    final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    @Test
    public void statusesAppearInTheirTabAndSaveCopiesToGallery() throws Exception {
        statuses.mkdirs();
        Files.write(new File(statuses, "a.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "b.mp4").toPath(), new byte[]{4, 5});
        // A zero-byte .nomedia file sits among the statuses. The count of one row in each tab
        // shows that it is not listed.
        Files.write(new File(statuses, ".nomedia").toPath(), new byte[0]);
        WhatsappActivity activity = start();
        View images = page(activity, 0), videos = page(activity, 1);
        // Each tab title appears exactly once in the tab strip.
        assertEquals(1, views(activity.binding.tabs, "Images").size());
        assertEquals(1, views(activity.binding.tabs, "Videos").size());
        // One row each; only the video row has the play mark.
        assertEquals(1, views(images, "Download").size());
        assertEquals(1, views(videos, "Download").size());
        assertEquals(View.GONE, images.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, images.findViewById(R.id.tv_NoResult).getVisibility());

        // Saving the only video copies its bytes unchanged, {4, 5}, and the toast names the full
        // path of the copy.
        views(videos, "Download").get(0).performClick();
        File copy = new File(AppUtils.whatsappFolder, "b.mp4");
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(copy.toPath()));
        assertEquals("Saved to " + copy.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFolderSaysSoUntilPullFindsAStatus() throws Exception {
        WhatsappActivity activity = start();
        View images = page(activity, 0);
        // With no statuses folder yet, both pages show their no-result text.
        assertEquals(View.VISIBLE, images.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.tv_NoResult).getVisibility());

        statuses.mkdirs();
        Files.write(new File(statuses, "c.png").toPath(), new byte[]{1});
        // The new file appears only after a pull on the images page's refresh layout, so the pull
        // alone must make the page look at the folder again.
        ScreensTest.pull(images.findViewById(R.id.swiperefresh));
        assertEquals(View.GONE, images.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(1, views(images, "Download").size());
    }

    @Test
    public void controlsDoWhatTheySay() {
        WhatsappActivity activity = start();
        // Under Robolectric the other app is not installed, so the discover control only shows its
        // not-installed toast.
        activity.findViewById(R.id.discover).performClick();
        assertEquals("That app is not installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.imInfo).performClick();
        assertEquals(StepperWhatsapp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imBack).performClick();
        assertTrue(activity.isFinishing());
    }

    WhatsappActivity start() {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        // Idling runs work posted during setup, so the pages have their views and rows before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View page(WhatsappActivity activity, int position) {
        // Reaches a page through the adapter's fragments list: position 0 is images and 1 is
        // videos.
        return ((WhatsappActivity.TabPagerAdapter) activity.binding.viewpager.getAdapter()).fragments.get(position).getView();
    }

    static ArrayList<View> views(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a text that contains the word in any case, so 'Download'
        // also counts longer labels that hold it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
