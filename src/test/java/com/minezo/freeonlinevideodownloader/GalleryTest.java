/*
 * Checks the gallery's tabbed lists of saved media and the full-view screen they open, using real
 * files written into the app's folders. Each test writes small files with put and builds
 * GalleryActivity. It then selects a tab with tab, which taps the tab and returns the visible
 * page. Finally it calls open, which taps the first row and builds FullViewActivity from the
 * intent that tap started. The tests take tab 0 to list videoFolder, 1 whatsappFolder, 2
 * tiktokFolder, 3 imageFolder and 4 twitterFolder.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;
import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Built inside each test after its files are written, so the lists can read them when the
     * activity is created; tab and open both use it.
     */
    GalleryActivity gallery;

    @Before
    public void folders() {
        // Runs before each test, ahead of any use of the AppUtils folder fields.
        AppUtils.init();
    }

    /**
     * Writes three bytes so the file has content; the folder must already exist, or
     * FileOutputStream throws FileNotFoundException.
     */
    static File put(File folder, String name) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    // Taps the tab as a user would and answers the page the pager shows.
    View tab(int index) {
        ((View) gallery.binding.tabLayout.getTabAt(index).customView.getParent()).performClick();
        // Idling lets the pager finish switching before the visible page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = gallery.binding.viewPager;
        // Returns the first child that is VISIBLE; the tests rely on that child being the page for
        // the tapped tab.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test instead of returning null, so callers always get a page.
        throw new AssertionError("no page shown");
    }

    static String name(View page) {
        // findViewById returns the first match, so this reads the name shown in the page's first
        // row.
        return ((TextView) page.findViewById(R.id.tv_fileName)).getText().toString();
    }

    // Taps the list's first file and opens the full view the tap asks for.
    FullViewActivity open(View page) {
        // findViewById finds the first row's rl_main, so this taps the list's first file.
        page.findViewById(R.id.rl_main).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records a started activity, so the full view is built here from the
        // recorded intent.
        return Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
    }

    @Test
    public void tabsListTheirFoldersAndATapOpensTheFullView() throws IOException {
        put(AppUtils.videoFolder, "clip.mp4");
        put(AppUtils.whatsappFolder, "status.jpg");
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // On tab 1 the status image must be listed, the no-result text hidden, and the play icon
        // hidden because the file is not a video.
        View page = tab(1);
        assertEquals("status.jpg", name(page));
        assertEquals(View.GONE, page.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_play).getVisibility());
        // Back on tab 0, the video row shows the play icon.
        page = tab(0);
        assertEquals("clip.mp4", name(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_play).getVisibility());
        FullViewActivity full = open(page);
        // Opening the first row puts the pager on item 0 and the activity's position on the same
        // file.
        assertEquals(0, full.binding.viewPager.getCurrentItem());
        assertEquals("clip.mp4", full.imageFiles.get(full.position).getName());
    }

    @Test
    public void fullViewPagesOnADragAndDeleteAsksFirstAndTheLastClosesTheScreen() throws IOException {
        File a = put(AppUtils.tiktokFolder, "a.jpg");
        File b = put(AppUtils.tiktokFolder, "b.mp4");
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Tab 2 lists the TikTok folder with both files, so the pager has two pages to move
        // between.
        FullViewActivity full = open(tab(2));
        File first = full.imageFiles.get(0);
        // A drag across turns to the tab's next file, and one the other way comes back.
        ScreensTest.drag(full.binding.viewPager, 300, 10, 10, 10);
        assertEquals(1, full.binding.viewPager.getCurrentItem());
        ScreensTest.drag(full.binding.viewPager, 10, 10, 300, 10);
        assertEquals(0, full.binding.viewPager.getCurrentItem());

        full.binding.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the dialog leaves the file on disk and both pages in the adapter.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.exists());
        assertEquals(2, full.adapter.getCount());

        full.binding.deleteButton.performClick();
        // Confirming deletes the current file and leaves one page; the screen stays open because
        // one file remains.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, full.binding.viewPager.getChildCount());
        assertEquals(full.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());

        full.binding.deleteButton.performClick();
        // Deleting the last remaining file finishes the activity, and neither file is left on
        // disk.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists() || b.exists());
        assertTrue(full.isFinishing());
    }

    @Test
    public void openAndShareSendTheFileWithItsType() throws IOException {
        File video = put(AppUtils.twitterFolder, "v.mp4");
        File image = put(AppUtils.imageFolder, "p.jpg");
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Each case gives a tab, its file and the MIME type that must go with it: tab 4 holds the
        // mp4 from twitterFolder and tab 3 the jpg from imageFolder.
        Object[][] cases = {{4, video, "video/*"}, {3, image, "image/*"}};
        for (Object[] c : cases) {
            FullViewActivity full = open(tab((Integer) c[0]));
            full.binding.openButton.performClick();
            Intent view = shadowOf(full).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.fromFile((File) c[1]), view.getData());
            assertEquals(c[2], view.getType());

            full.binding.shareButton.performClick();
            // Share starts an intent that carries the ACTION_SEND inside EXTRA_INTENT, with the
            // file as EXTRA_STREAM.
            Intent send = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.fromFile((File) c[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(c[2], send.getType());
        }
    }

    @Test
    public void aMissingFolderLeavesTheListAsItWas() throws IOException {
        File saved = put(AppUtils.videoFolder, "kept.mp4");
        File other = put(AppUtils.whatsappFolder, "kept.jpg");
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Tabs 0 and 1 each get the same check against their own folder.
        for (int index : new int[]{0, 1}) {
            View page = tab(index);
            File file = index == 0 ? saved : other;
            // The file is deleted first so its folder is empty; File.delete on a non-empty folder
            // returns false and leaves it.
            file.delete();
            file.getParentFile().delete();
            // Pulling to refresh after the folder is gone must keep the earlier list instead of
            // clearing it.
            ScreensTest.pull(page.findViewById(R.id.swiperefresh));
            assertEquals(file.getName(), name(page));
            // The list shown is the list the tap sends.
            assertEquals(file.getName(), open(page).imageFiles.get(0).getName());
        }
    }
}
