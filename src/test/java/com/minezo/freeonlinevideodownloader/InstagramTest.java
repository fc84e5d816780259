/*
 * Exercises the Instagram screen: public and private post downloads, sign-in through the login web
 * view, and the stories list, against a WebStandIn server that serves three media files from a
 * temporary folder. Links reach the screen through the clipboard: open sets it before building the
 * activity, and paste sets it before tapping the paste view. Downloads run in the background, so
 * saved polls with idleAndWait until the success toast names the expected file in
 * AppUtils.videoFolder. Sign-in state lives in the PrefsHelper singleton's preferences, which
 * prefs reads and writes.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;


import com.minezo.freeonlinevideodownloader.activity.InstagramActivity;
import com.minezo.freeonlinevideodownloader.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.util.AppUtils;
import app.utils.PrefsHelper;
import standin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    /**
     * Each file gets different bytes, so each comparison proves which media was saved.
     */
    final byte[] photo = {1, 2, 3}, video = {4, 5, 6}, story = {7, 8};

    @Before
    public void setUp() throws Exception {
        File media = Files.createTempDirectory("instagram").toFile();
        // The file names are the ones the tests later expect to find saved.
        Files.write(new File(media, "abc123.jpg").toPath(), photo);
        Files.write(new File(media, "private_xyz.mp4").toPath(), video);
        Files.write(new File(media, "story_anna_1.jpg").toPath(), story);
        // The returned server is not kept, because these tests never change its sites.
        WebStandIn.start(media);
        // The sign-in state of this test's app, not of an earlier one.
        PrefsHelper.instance = null;
    }

    @Test
    public void postLinkSavesItsFileAndPrivatePostNeedsLogin() throws Exception {
        InstagramActivity activity = open("https://www.instagram.com/p/private_xyz/");
        activity.binding.btnDownload.performClick();
        // Without a session the site refuses the private post: the request ends, nothing is saved.
        for (int i = 0; i < 200 && AppUtils.progressDialog != null; i++) {
            idleAndWait();
        }
        assertNull(AppUtils.progressDialog);
        assertFalse(new File(AppUtils.videoFolder, "private_xyz.mp4").exists());

        // The utm query must be ignored: the saved file is still abc123.jpg.
        paste(activity, "https://www.instagram.com/p/abc123/?utm_source=ig_web_copy_link");
        activity.binding.btnDownload.performClick();
        assertArrayEquals(photo, Files.readAllBytes(saved("abc123.jpg").toPath()));
    }

    @Test
    public void privateDownloadAsksForLoginThenDownloads() throws Exception {
        InstagramActivity activity = open("https://www.instagram.com/p/private_xyz/");
        // With no sign-in stored, the private button opens LoginActivity instead of downloading.
        activity.binding.btnPrivate.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Writes the three keys that a completed sign-in stores, so the second tap takes the
        // signed-in path.
        prefs().edit().putBoolean("IsInstaLogin", true).putString("user_id", "42").putString("session_id", "s1").apply();
        activity.binding.btnPrivate.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation dialog must carry the private-download question as its title before
        // anything is fetched.
        assertEquals(activity.getString(R.string.do_u_want_to_download_media_from_pvt), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertArrayEquals(video, Files.readAllBytes(saved("private_xyz.mp4").toPath()));
    }

    @Test
    public void loginStoresCookiesAndStoriesShowAndDownload() throws Exception {
        // An empty link, so the paste on resume starts no download.
        InstagramActivity activity = open("");
        activity.binding.btnLogin.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The login screen is built from the recorded intent and must load LOGIN_URL at once.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(LoginActivity.LOGIN_URL, shadowOf(loginActivity.binding.webView).getLastLoadedUrl());
        // From now on each page load reports its end; the sign-in page alone does not sign in.
        WebView webView = loginActivity.binding.webView;
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // Loading the sign-in page while no cookies are set must leave the screen open.
        webView.loadUrl(LoginActivity.LOGIN_URL);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loginActivity.isFinishing());

        // Signed in, the site sets its cookies and goes on to its home page.
        CookieManager.getInstance().setCookie("https://www.instagram.com", "ds_user_id=42");
        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=s1");
        // With both cookies present, the home page load must finish the screen with RESULT_OK and
        // store user_id from ds_user_id and session_id from sessionid.
        webView.loadUrl("https://www.instagram.com/");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loginActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginActivity).getResultCode());
        assertTrue(prefs().getBoolean("IsInstaLogin", false));
        assertEquals("42", prefs().getString("user_id", ""));
        assertEquals("s1", prefs().getString("session_id", ""));

        // Hands the login result back to the Instagram screen, which then fills its stories list.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, shadowOf(loginActivity).getResultIntent());
        // The story rows are read from the first child of recyclerStories, not from
        // recyclerStories itself.
        ViewGroup rows = (ViewGroup) activity.binding.recyclerStories.getChildAt(0);
        // The rows depend on a background request, so this polls for up to about 10 seconds.
        for (int i = 0; i < 200 && rows.getChildCount() == 0; i++) {
            idleAndWait();
        }
        assertEquals(1, rows.getChildCount());
        assertEquals("anna", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals(activity.getString(R.string.stories), activity.binding.tvStories.getText().toString());
        // Tapping the row downloads that user's story into videoFolder.
        rows.getChildAt(0).performClick();
        assertArrayEquals(story, Files.readAllBytes(saved("story_anna_1.jpg").toPath()));
    }

    @Test
    public void emptyInvalidAndOtherHostLinksAreRefused() {
        String[][] cases = {{"", "enter_url"}, {"not a link", "enter_valid_url"}, {"https://example.com/p/abc123/", "enter_valid_url"},
                {"www.instagram.com/p/abc123/", "enter_valid_url"}};
        InstagramActivity activity = open("");
        for (String[] c : cases) {
            activity.binding.etUrl.setText(c[0]);
            ShadowToast.reset();
            activity.binding.btnDownload.performClick();
            // getIdentifier turns the resource name into its id at run time, e.g. "enter_url" into
            // R.string.enter_url.
            int id = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
            // The link is the assertion message, so a failing case names itself.
            assertEquals(c[0], activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The Instagram screen, with the link on the clipboard (its resume pastes it). */
    InstagramActivity open(String link) {
        // Set before setup, because the paste happens during resume.
        clipboard().setPrimaryClip(ClipData.newPlainText("link", link));
        return Robolectric.buildActivity(InstagramActivity.class).setup().get();
    }

    void paste(InstagramActivity activity, String link) {
        clipboard().setPrimaryClip(ClipData.newPlainText("link", link));
        // Tapping pasteText makes the activity read the new clipboard text into its field.
        activity.pasteText.performClick();
    }

    /** The file once the download has said where it saved it. */
    File saved(String name) throws Exception {
        File file = new File(AppUtils.videoFolder, name);
        // The expected toast is the download_done text, a space, then the full path, e.g. "<done
        // text> <videoFolder>/abc123.jpg".
        String done = RuntimeEnvironment.getApplication().getString(R.string.download_done) + " " + file.getPath();
        // Polls for up to 200 rounds, about 10 seconds, for exactly that toast; any other toast
        // leaves the assertion below to fail.
        for (int i = 0; i < 200 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idleAndWait();
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        return file;
    }

    static void idleAndWait() {
        // Runs posted main-thread work, then sleeps so background threads get time before the next
        // round.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    static SharedPreferences prefs() {
        // Goes through PrefsHelper so the test reads the same preferences the activity writes;
        // setUp clears the singleton first so it is rebuilt for this test's application.
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).preferences;
    }
}
