/*
 * Drives the Facebook, Likee, Roposo and Snack Video download screens end to end under
 * Robolectric, against a WebStandIn server that serves files from a temporary folder. Each test
 * builds a screen, fills in or pastes a link, taps download and then polls with await. await
 * alternates short sleeps with idling the main looper, so the download's background work and its
 * answer on the main thread both get to run. The screens table drives the loops: each row gives
 * the activity, the help screen its info icon opens, a working link and the folder the file must
 * land in.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.minezo.freeonlinevideodownloader.activity.FacebookActivity;
import com.minezo.freeonlinevideodownloader.activity.LikeeActivity;
import com.minezo.freeonlinevideodownloader.activity.RoposoActivity;
import com.minezo.freeonlinevideodownloader.activity.SnackVideoActivity;
import com.minezo.freeonlinevideodownloader.activity.StepperFacebook;
import com.minezo.freeonlinevideodownloader.activity.StepperLikee;
import com.minezo.freeonlinevideodownloader.activity.StepperRoposo;
import com.minezo.freeonlinevideodownloader.activity.StepperSnackVideo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class FourDownloadersTest {
    /**
     * Gives each test a fresh folder; startServer writes the video into it and serves from its
     * root.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    /**
     * Set by startServer before each test; the cancel test swaps one of its sites and puts it back
     * afterwards.
     */
    public WebStandIn server;
    /**
     * The exact bytes that each saved file is compared against.
     */
    public byte[] video = "a short video".getBytes();

    // Screen, its help screen, a good link (the stand-in serves clip.mp4 for "clip"), its folder.
    public Object[][] screens = {
            {FacebookActivity.class, StepperFacebook.class, "https://www.facebook.com/someone/videos/clip", "/VDownloader/Facebook/"},
            {LikeeActivity.class, StepperLikee.class, "https://likee.video/v/clip", "/VDownloader/Likee/"},
            {RoposoActivity.class, StepperRoposo.class, "https://www.roposo.com/story/clip", "/VDownloader/Facebook/"},
            {SnackVideoActivity.class, StepperSnackVideo.class, "https://www.snackvideo.com/video/clip", "/VDownloader/SnackVideo/"},
    };

    @Before
    public void startServer() throws Exception {
        // The file is written before the server starts, so it is there from the first request.
        Files.write(media.newFile("clip.mp4").toPath(), video);
        server = WebStandIn.start(media.getRoot());
    }

    @Test
    public void eachScreenSavesThePastedLinksVideoIntoItsFolder() throws Exception {
        for (Object[] screen : screens) {
            // setup runs create, start and resume; the raw cast is unchecked, but the first entry
            // of each row is an Activity class.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the row's link on the system clipboard; the paste button must then copy it into
            // the text field unchanged.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", (String) screen[2]));
            activity.findViewById(R.id.tv_paste).performClick();
            assertEquals(screen[2], ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
            // Clears earlier toasts so awaitToast waits for the one this download raises instead
            // of returning an old one.
            ShadowToast.reset();
            activity.findViewById(R.id.btnDownload).performClick();
            String toast = awaitToast();
            // The success toast reads "Saved to <path>", so stripping the prefix leaves the path,
            // e.g. "Saved to <storage>/VDownloader/Likee/x.mp4" gives
            // <storage>/VDownloader/Likee/x.mp4.
            File saved = new File(toast.replace("Saved to ", ""));
            // Only the parent folder is compared, so any file name the screen picks passes; the
            // content check below proves it is the served video.
            assertEquals(new File(Environment.getExternalStorageDirectory(), (String) screen[3]), saved.getParentFile());
            assertArrayEquals(video, Files.readAllBytes(saved.toPath()));

            activity.findViewById(R.id.imInfo).performClick();
            // The info icon must start the row's help screen; Robolectric records the start rather
            // than running it.
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.findViewById(R.id.discover).performClick();
            // Robolectric's package manager has no other apps installed, so the discover button
            // must raise the not-installed toast.
            assertEquals("That app is not installed", ShadowToast.getTextOfLatestToast());
            activity.findViewById(R.id.imBack).performClick();
            // isFinishing turns true once the back image has called finish.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void likeeCancelStopsTheDownloadAndLeavesNoPartialFile() throws Exception {
        // The video's first half comes at once, the rest only after the test has cancelled.
        CountDownLatch cancelled = new CountDownLatch(1);
        // Keeps the usual Likee site, so that non-media requests still reach it and the finally
        // block can restore it.
        WebStandIn.Site page = server.sites.get("likee.video");
        server.sites.put("likee.video", (s, exchange, path, body) -> {
            // Only media downloads are held up; the page request that leads to the media link is
            // answered as usual.
            if (!path.startsWith("/media/")) {
                page.answer(s, exchange, path, body);
                return;
            }
            // Announces 200000 bytes but sends only 100000 at first, so the client holds a partial
            // body and waits for the rest.
            exchange.sendResponseHeaders(200, 200000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[100000]);
                out.flush();
                // Blocks this server thread until the test cancels, for at most 10 seconds, then
                // sends the second half so the response completes.
                cancelled.await(10, TimeUnit.SECONDS);
                out.write(new byte[100000]);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the handler fails instead of sending the
                // rest.
                throw new RuntimeException(e);
            }
        });
        // The finally block puts the original site back even when an assertion fails.
        try {
            LikeeActivity activity = Robolectric.buildActivity(LikeeActivity.class).setup().get();
            File folder = new File(Environment.getExternalStorageDirectory(), "/VDownloader/Likee/");
            // External storage outlives a test here: an earlier test's video may be in the folder.
            for (File old : folder.listFiles()) {
                old.delete();
            }
            // Sets the field directly instead of pasting, since this test is about cancelling.
            activity.search.setText("https://likee.video/v/clip");
            activity.findViewById(R.id.btnDownload).performClick();
            // Waits until the single file has received bytes, which shows the download is
            // mid-transfer when cancel is tapped.
            await(() -> folder.listFiles().length == 1 && folder.listFiles()[0].length() > 0);
            // The progress dialog's negative button acts as the cancel.
            activity.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The dialog hands the click on through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // Only now can the server send the second half; had this come before the cancel, the
            // download could complete and the file would stay.
            cancelled.countDown();
            // The task reaches FINISHED whether it completed or was cancelled, so the assertions
            // below tell which of the two happened.
            await(() -> activity.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
            assertFalse(activity.progressDialog.isShowing());
            // An empty folder shows that the partly written file was removed after the cancel.
            assertEquals(0, folder.listFiles().length);
            // No toast means that neither the saved message nor the failure message was shown for
            // the cancelled task.
            assertEquals(null, ShadowToast.getTextOfLatestToast());
        } finally {
            server.sites.put("likee.video", page);
        }
    }

    @Test
    public void emptyInvalidWrongHostAndUnknownLinksAreRefused() throws Exception {
        for (Object[] screen : screens) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            String link = (String) screen[2];
            String[][] cases = {
                    {"", "Please enter a link"},
                    {"not a link", "Please enter a valid link"},
                    {link.replaceFirst("//[^/]+", "//www.youtube.com"), "Please enter a link"},
                    {link.replace("clip", "gone"), "Download failed"},
            };
            for (String[] c : cases) {
                // Reset for each case, so each wait sees only the toast from its own tap.
                ShadowToast.reset();
                ((EditText) activity.findViewById(R.id.et_text)).setText(c[0]);
                activity.findViewById(R.id.btnDownload).performClick();
                // The input is the assertion message, so a failure names the case that broke.
                assertEquals(c[0], c[1], awaitToast());
            }
        }
    }

    /** The next toast, once background work and its answer on the main thread are done. */
    public static String awaitToast() throws InterruptedException {
        // Stops at the first non-null toast; callers must reset ShadowToast first, or a stale
        // toast ends the wait at once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Checks the condition before each sleep, then runs at most 500 rounds of a 20 ms sleep plus a
     * main-looper idle, about 10 seconds, before assertTrue fails the test; the idle lets work
     * posted from background threads run.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
