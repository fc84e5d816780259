/*
 * Robolectric tests of the feedback and report forms and of the settings rows. Feedback must
 * refuse empty text and store what is sent under files/database/Reports. A report picks an image
 * through the chooser, stores its text the same way and copies the image into
 * files/storage/All_Report, or names the file when it is missing. The report-kind button toggles
 * its look. checkRows takes a host and the rows' root view, taps every row and checks the dialog,
 * screen, toast or intent each one gives.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.minezo.freeonlinevideodownloader.activity.FeedBack;
import com.minezo.freeonlinevideodownloader.activity.PrivacyPolicy;
import com.minezo.freeonlinevideodownloader.activity.Report;
import com.minezo.freeonlinevideodownloader.activity.Settings;
import com.minezo.freeonlinevideodownloader.activity.WebviewAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    @Test
    public void feedbackNeedsTextAndStoresWhatIsSent() throws Exception {
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        feedback.findViewById(R.id.send).performClick();
        assertEquals(feedback.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        // The refused send creates no database folder at all.
        assertFalse(new File(feedback.getFilesDir(), "database").exists());

        ((EditText) feedback.findViewById(R.id.textdata)).setText("Works well");
        feedback.findViewById(R.id.send).performClick();
        assertEquals(feedback.getString(R.string.succ), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Exactly one file is stored, holding the text wrapped in double quotes.
        assertEquals("\"Works well\"", new String(Files.readAllBytes(only(new File(feedback.getFilesDir(), "database/Reports")))));
    }

    @Test
    public void reportUploadsThePickedImageOrSaysWhyNot() throws Exception {
        Report report = Robolectric.buildActivity(Report.class).setup().get();
        File image = new File(report.getCacheDir(), "shot.png");
        // Only the start of a PNG signature and three bytes: the upload is checked byte for byte,
        // so a full image isn't needed.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        pick(report, Uri.fromFile(image));
        ((EditText) report.findViewById(R.id.textdata)).setText("Download stops");
        report.findViewById(R.id.ButtonUploadImage).performClick();
        // Right after the tap the progress dialog has its uploading title and the text is already
        // stored.
        assertEquals("Report is Uploading...", shadowOf(report.progressDialog).getTitle());
        assertEquals("\"Download stops\"", new String(Files.readAllBytes(only(new File(report.getFilesDir(), "database/Reports")))));
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        // Waits up to 100 times at 100 ms, about 10 s, for a newer alert dialog to replace the
        // progress one.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == progress; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(report.getString(R.string.succ), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        File uploads = new File(report.getFilesDir(), "storage/All_Report");
        // The one stored upload has exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(only(uploads)));
        // By the end the progress title has changed to this second text and the dialog is hidden,
        // as is the image preview.
        assertEquals("Repport is sending...", shadowOf(report.progressDialog).getTitle());
        assertFalse(report.progressDialog.isShowing());
        assertEquals(View.GONE, report.imageView.getVisibility());

        // The picked file is gone before it is sent: the failure is told and nothing is stored.
        pick(report, Uri.fromFile(new File(report.getCacheDir(), "gone.png")));
        report.findViewById(R.id.ButtonUploadImage).performClick();
        // Waits, as above, until the progress dialog goes away.
        for (int i = 0; i < 100 && report.progressDialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.png"));
        // Still only the first upload: the failed one stored nothing.
        assertEquals(1, uploads.list().length);
    }

    @Test
    public void reportKindShowsSelectedAfterATapAndUnselectedAfterTheNext() {
        Report report = Robolectric.buildActivity(Report.class).setup().get();
        // The kind button is found by its problem_other text.
        Button kind = (Button) WhatsappTest.views(report.getWindow().getDecorView(), report.getString(R.string.problem_other)).get(0);
        kind.performClick();
        assertTrue(kind.isSelected());
        assertEquals(Color.WHITE, kind.getCurrentTextColor());
        // Selected means white text on the primary colour; the next tap restores grey_60 text on
        // the text colour.
        assertEquals(report.getColor(R.color.primary), ((ColorDrawable) kind.getBackground().getCurrent()).getColor());
        kind.performClick();
        assertFalse(kind.isSelected());
        assertEquals(report.getColor(R.color.grey_60), kind.getCurrentTextColor());
        assertEquals(report.getColor(R.color.text), ((ColorDrawable) kind.getBackground().getCurrent()).getColor());
    }

    // The image chooser opens and the user picks the file.
    private static void pick(Activity report, Uri picked) {
        report.findViewById(R.id.ButtonChooseImage).performClick();
        // The chooser's intent is taken from the started activities and answered with RESULT_OK
        // and the picked Uri, as if the user chose it.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static java.nio.file.Path only(File dir) {
        // Exactly one entry, so a missing or duplicate store fails before the file is read.
        assertEquals(1, dir.list().length);
        return dir.listFiles()[0].toPath();
    }

    @Test
    public void eachSettingsRowOpensItsTarget() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The whole window serves as the rows' root view.
        checkRows(settings, settings.getWindow().getDecorView());
    }

    // The rows activity_settings and the Me tab share, tapped as a user would.
    static void checkRows(Activity host, View rows) {
        rows.findViewById(R.id.howto).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Paired by index: each help-sheet entry must start Stepper plus the name at the same
        // position, matched by short class name relative to the app package.
        int[] steps = {R.id.faceid, R.id.whatid, R.id.instaid, R.id.twittid, R.id.tikid, R.id.likeeid};
        String[] steppers = {"Facebook", "Whatsapp", "Instagram", "Twitter", "TikTok", "Likee"};
        for (int i = 0; i < steps.length; i++) {
            sheet.findViewById(steps[i]).performClick();
            assertEquals(".activity.Stepper" + steppers[i], shadowOf(host).getNextStartedActivity().getComponent().getShortClassName());
        }
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());

        // A folder made in the cache must be gone after the cache row is tapped, and its toast
        // must show.
        File junk = new File(host.getCacheDir(), "junk");
        junk.mkdirs();
        rows.findViewById(R.id.cache).performClick();
        assertFalse(junk.exists());
        assertEquals("Cache Cleared", ShadowToast.getTextOfLatestToast());

        rows.findViewById(R.id.disclaimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        rows.findViewById(R.id.privacy).performClick();
        // The intent Settings started builds the PrivacyPolicy screen, which finishes at once and
        // starts the web screen with its title and asset URL.
        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class, assertOpened(host, PrivacyPolicy.class)).setup().get();
        assertTrue(privacy.isFinishing());
        Intent web = assertOpened(privacy, WebviewAcitivity.class);
        assertEquals("Privacy policy file:///android_asset/privacy_policy.html", web.getStringExtra("Title") + " " + web.getStringExtra("URL"));

        rows.findViewById(R.id.feedback).performClick();
        assertOpened(host, FeedBack.class);
        rows.findViewById(R.id.report).performClick();
        assertOpened(host, Report.class);

        // No sharing app is installed here: each target says so; copy and the chooser still work.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, a start that no app handles fails. Each of the six targets
        // therefore shows its own failure alert, paired by index with messages.
        rows.findViewById(R.id.goshare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        int[] targets = {R.id.faceshare, R.id.instashare, R.id.whatsshare, R.id.twettshare, R.id.snapshare, R.id.skypeshare};
        int[] messages = {R.string.failed22, R.string.failed6, R.string.failed3, R.string.failed1, R.string.failed4, R.string.failed5};
        for (int i = 0; i < targets.length; i++) {
            share.findViewById(targets[i]).performClick();
            assertEquals(host.getString(messages[i]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
        // Turned off again so copy and the chooser start as usual.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        share.findViewById(R.id.copy).performClick();
        assertEquals(host.getString(R.string.shareapp), host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        share.findViewById(R.id.more).performClick();
        // The more button opens the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
        share.findViewById(R.id.cancel).performClick();
        assertFalse(share.isShowing());

        rows.findViewById(R.id.gomore).performClick();
        // The last row opens a market search by publisher.
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
    }

    /**
     * Fails unless the next started activity targets screen, and returns its intent, so callers
     * can build that screen from it or read its extras.
     */
    static Intent assertOpened(Activity host, Class<?> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
