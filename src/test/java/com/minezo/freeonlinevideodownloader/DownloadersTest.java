/*
 * Robolectric tests of the Twitter, TikTok and ShareChat download screens. Before each test, media
 * files are written into a fresh temporary folder that is handed to WebStandIn.start. A test
 * enters or pastes a link, taps the download control and calls assertSaved, which polls toasts
 * until one says "Saved to" and then compares the saved file's folder and bytes with a media file.
 * click sets a field, taps and returns the latest toast, so the bad-input test can compare each
 * screen's message. The help-screen test waits for its step image to load.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.minezo.freeonlinevideodownloader.activity.ShareChatActivity;
import com.minezo.freeonlinevideodownloader.activity.StepperShareChat;
import com.minezo.freeonlinevideodownloader.activity.TikTokActivity;
import com.minezo.freeonlinevideodownloader.activity.TwitterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import app.util.AppUtils;
import standin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class DownloadersTest {
    /**
     * Temporary folder whose files hold the bytes that assertSaved expects.
     */
    File media;

    @Before
    public void serveMedia() throws Exception {
        media = Files.createTempDirectory("media").toFile();
        // Each name is the id in one test's link (tweet 1234567890, TikTok video 123, ShareChat
        // sc42). Each file holds its own name, so saving the wrong video fails the byte
        // comparison.
        for (String name : new String[]{"1234567890.mp4", "123.mp4", "sc42.mp4"}) {
            Files.write(new File(media, name).toPath(), ("video " + name).getBytes(StandardCharsets.UTF_8));
        }
        // The page-parse path reads its video for the id of the no-watermark address.
        Files.write(new File(media, "clip7.mp4").toPath(), "head vid:clip7%22 tail".getBytes(StandardCharsets.UTF_8));
        // A 7 by 5 image; its width, 7, is what the help-screen test looks for.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", new File(media, "sharechat1.png"));
        WebStandIn.start(media);
    }

    @Test
    public void twitterLinkSavesTheTweetsVideo() throws Exception {
        TwitterActivity activity = Robolectric.buildActivity(TwitterActivity.class).setup().get();
        activity.textInput.setText("https://twitter.com/someone/status/1234567890?s=20");
        // The tap starts the download, and assertSaved then waits for it.
        activity.findViewById(R.id.login_btn1).performClick();
        assertSaved("/VDownloader/Twitter/", "1234567890.mp4");
    }

    @Test
    public void tiktokLinkSavesItsVideoFromTheApiOrElseFromThePage() throws Exception {
        // The notice dialog stays up; the form below it is used as it is.
        TikTokActivity activity = Robolectric.buildActivity(TikTokActivity.class).setup().get();
        activity.urlInput.setText("https://www.tiktok.com/@someone/video/123");
        activity.findViewById(R.id.tvWithMark).performClick();
        assertSaved("/VDownloader/TikTok/", "123.mp4");

        // On the same screen, a link the API doesn't know: the page is parsed, and the no-watermark address gives the video.
        activity.urlInput.setText("https://vm.tiktok.com/clip7/");
        activity.findViewById(R.id.tvWithoutMark).performClick();
        assertSaved("/VDownloader/TikTok/", "clip7.mp4");
    }

    @Test
    public void sharechatLinkPastedWithoutExtraSavesThePagesVideo() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://sharechat.com/video/sc42"));
        ShareChatActivity activity = Robolectric.buildActivity(ShareChatActivity.class).setup().get();
        // By the end of setup the field already holds the clipboard link, before any tap.
        assertEquals("https://sharechat.com/video/sc42", activity.search.getText().toString());
        activity.findViewById(R.id.login_btn1).performClick();
        assertSaved("/StatusSaver/ShareChat/", "sc42.mp4");
    }

    @Test
    public void badInputGetsItsMessage() {
        TwitterActivity twitter = Robolectric.buildActivity(TwitterActivity.class).setup().get();
        TikTokActivity tiktok = Robolectric.buildActivity(TikTokActivity.class).setup().get();
        ShareChatActivity sharechat = Robolectric.buildActivity(ShareChatActivity.class).setup().get();
        String empty = twitter.getString(R.string.enter_url), invalid = twitter.getString(R.string.enter_valid_url);
        // Each row holds the input, then the message expected from Twitter, TikTok and ShareChat.
        // A well-formed link of another host, such as example.com, gets enter_url on Twitter and
        // ShareChat. TikTok answers with its own literal text for that link and for a link without
        // a scheme.
        for (String[] input : new String[][]{{"", empty, empty, empty}, {"not a link", invalid, invalid, invalid},
                {"https://example.com/someone/status/1", empty, "Enter Valid Url", empty},
                {"twitter.com/someone/status/1", invalid, "Enter Valid Url", invalid}}) {
            assertEquals(input[1], click(twitter, twitter.textInput, input[0], R.id.login_btn1));
            assertEquals(input[2], click(tiktok, tiktok.urlInput, input[0], R.id.tvWithMark));
            assertEquals(input[3], click(sharechat, sharechat.search, input[0], R.id.login_btn1));
        }
        ConnectivityManager manager = (ConnectivityManager) twitter.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both screens report it instead of trying, and the TikTok text is
        // again a literal.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(twitter.getString(R.string.no_net_conn),
                click(twitter, twitter.textInput, "https://twitter.com/someone/status/1234567890", R.id.login_btn1));
        assertEquals("No Internet Connection",
                click(tiktok, tiktok.urlInput, "https://www.tiktok.com/@someone/video/123", R.id.tvWithMark));
    }

    @Test
    public void helpScreenStepImageArrives() throws Exception {
        StepperShareChat stepper = Robolectric.buildActivity(StepperShareChat.class).setup().get();
        ImageView image = stepper.findViewById(R.id.image1);
        // Polls up to 200 times at 50 ms, about 10 s, idling the main looper so work posted to it
        // can set the image.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    static String click(Activity activity, EditText field, String text, int button) {
        // Reset first, so a null result means the tap showed no toast at all.
        ShadowToast.reset();
        field.setText(text);
        activity.findViewById(button).performClick();
        // Runs posted main-thread work, so toasts shown from it count.
        shadowOf(Looper.getMainLooper()).idle();
        // Each message leaves the form usable: no progress stays up.
        assertTrue(AppUtils.progressDialog == null || !AppUtils.progressDialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits (up to 10 s) for the download's "Saved to" message, then checks the file it names. */
    void assertSaved(String folder, String mediaName) throws Exception {
        ShadowToast.reset();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith("Saved to ")) {
                File saved = new File(toast.substring("Saved to ".length()));
                // The saved file's parent must end with the folder minus its trailing slash:
                // "/VDownloader/Twitter/" checks for ".../VDownloader/Twitter".
                assertTrue(saved.getPath(), saved.getParent().endsWith(folder.substring(0, folder.length() - 1)));
                assertArrayEquals(Files.readAllBytes(new File(media, mediaName).toPath()), Files.readAllBytes(saved.toPath()));
                return;
            }
            Thread.sleep(50);
        }
        // After 200 rounds of 50 ms with no "Saved to" toast, the failure carries the last message
        // seen.
        fail("nothing saved in " + folder + ", last message: " + ShadowToast.getTextOfLatestToast());
    }
}
