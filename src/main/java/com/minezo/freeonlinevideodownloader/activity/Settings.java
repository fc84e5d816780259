/*
 * Builds the settings screen: a list of rows that open other activities, the app's store page, a
 * disclaimer dialog, two bottom sheets, or a cache purge. The share sheet sends the
 * `R.string.shareapp` text to one chosen package, copies it to the clipboard, or offers the system
 * chooser. The how-to sheet only launches walkthrough activities. Each share method catches
 * `ActivityNotFoundException` and shows a non-cancelable alert instead of crashing.
 * `deleteRecursive` is static and only touches the `File` it is given, so it can be called without
 * an activity.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.minezo.freeonlinevideodownloader.R;
import com.squareup.picasso.Picasso;

import app.listeners.SettingsDismissListener;
import java.io.File;

public class Settings extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the `findViewById` calls below, or each lookup returns
        // null and the cast-and-listen line throws.
        setContentView(R.layout.activity_settings);


        ((ImageButton) findViewById(R.id.lyt_back)).setOnClickListener(v -> onBackPressed());


        ((LinearLayout) findViewById(R.id.howto)).setOnClickListener(v -> {
            // Opens the bottom sheet of walkthrough links; the sheet is built fresh on every tap.
            showHowToDialog();
        });

        ((LinearLayout) findViewById(R.id.cache)).setOnClickListener(v -> {
            // Deletes the app cache directory and shows a toast.
            clearCache(v);
        });

        ((LinearLayout) findViewById(R.id.disclaimer)).setOnClickListener(v -> {
            showDisclaimer(v);


        });

        ((LinearLayout) findViewById(R.id.privacy)).setOnClickListener(v -> {
            openPrivacyPolicy(v);


        });

        ((LinearLayout) findViewById(R.id.feedback)).setOnClickListener(v -> {
            openFeedback(v);


        });

        ((LinearLayout) findViewById(R.id.report)).setOnClickListener(v -> {
            openReport(v);

        });


        ((LinearLayout) findViewById(R.id.goshare)).setOnClickListener(v -> {

            // Builds a new share bottom sheet on each tap, so repeated taps can stack sheets.
            showShareDialog();

        });

        ((LinearLayout) findViewById(R.id.gomore)).setOnClickListener(v -> {
            openDeveloperPage(v);


        });

    }

    /**
     * Plain navigation: the `View` argument is unused, and the method only exists so a click
     * handler can call it.
     */
    public void openPrivacyPolicy(View view) {
        startActivity(new Intent(this, PrivacyPolicy.class));

    }

    public void openFeedback(View view) {
        startActivity(new Intent(this, FeedBack.class));
    }

    public void openReport(View view) {
        startActivity(new Intent(this, Report.class));

    }

    /**
     * Tries the store app's `market:` search first. If no installed app handles that scheme,
     * `startActivity` throws `ActivityNotFoundException` and the web page for the same developer
     * is opened instead. A failure of the second `startActivity` is not caught.
     */
    public void openDeveloperPage(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Apps+Studio")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Apps+Studio")));
        }


    }

    /**
     * Purges `getCacheDir()` by walking it with `deleteRecursive`. Any exception is swallowed and
     * the return value is ignored, so the "Cache Cleared" toast appears whether or not every file
     * went.
     */
    public void clearCache(View view) {
        try {
            File dir = getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteRecursive(dir);
            }
        } catch (Exception e) {
        }

        Toast.makeText(this, "Cache Cleared", Toast.LENGTH_SHORT).show();


    }

    /**
     * Shows the disclaimer layout in a title-less `Dialog`. Its close button gets a
     * `SettingsDismissListener` built from this activity and the dialog.
     */
    public void showDisclaimer(View view) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_disclaimer);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Takes a copy of the window attributes before `show()`, then writes them back after the
        // window exists.
        lp.copyFrom(dialog.getWindow().getAttributes());

        Button dialogImageClose = dialog.findViewById(R.id.close);
        dialogImageClose.setOnClickListener(new SettingsDismissListener(this, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Builds the share bottom sheet. The sheet is shown before its views are looked up; lookups
     * only need `setContentView` to have run. Picasso loads the icons asynchronously into the six
     * image views with no callback, so a failed load just leaves the view empty. Each share row
     * calls its matching share method but does not dismiss the sheet; only the cancel row does.
     */
    public final void showShareDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setContentView(R.layout.bottom_shareapp);
        LinearLayout cancel = mBottomSheetDialog.findViewById(R.id.cancel);
        mBottomSheetDialog.show();


        // The `image1` to `image6` slots must exist in `bottom_shareapp`, or Picasso's `into` gets
        // a null target.
        ImageView menu1 = mBottomSheetDialog.findViewById(R.id.image1);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/messenger.png").into(menu1, null);

        ImageView menu2 = mBottomSheetDialog.findViewById(R.id.image2);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/insta.png").into(menu2, null);


        ImageView menu3 = mBottomSheetDialog.findViewById(R.id.image3);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/whats.png").into(menu3, null);


        ImageView menu4 = mBottomSheetDialog.findViewById(R.id.image4);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/twett.png").into(menu4, null);


        ImageView menu5 = mBottomSheetDialog.findViewById(R.id.image5);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/snap.png").into(menu5, null);


        ImageView menu6 = mBottomSheetDialog.findViewById(R.id.image6);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/sky.png").into(menu6, null);

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.faceshare)).setOnClickListener(v -> {

            shareFacebook(v);

        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.instashare)).setOnClickListener(v -> {

            shareInstagram(v);
        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.whatsshare)).setOnClickListener(v -> {

            shareWhatsapp(v);

        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.twettshare)).setOnClickListener(v -> {

            shareTwitter(v);
        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.snapshare)).setOnClickListener(v -> {

            shareSnapchat(v);
        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.skypeshare)).setOnClickListener(v -> {

            shareSkype(v);
        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.copy)).setOnClickListener(v -> {

            copyShareLink(v);
        });

        ((LinearLayout) mBottomSheetDialog.findViewById(R.id.more)).setOnClickListener(v -> {

            shareMore(v);
        });

        cancel.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
        });
    }

    /**
     * Sends the share text as `text/plain` restricted to one package via `setPackage`. When that
     * package is not installed, nothing resolves, `ActivityNotFoundException` is thrown and the
     * `failed3` alert is shown. The alert can only be closed with its OK button.
     */
    public void shareWhatsapp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(getString(R.string.failed3));
            alertDialogBuilder.setPositiveButton(getString(R.string.okthanks), (dialog, id) -> dialog.cancel());
            alertDialogBuilder.create().show();
        }

    }

    /**
     * Builds an `ACTION_SEND` with both `EXTRA_TEXT` and an `android.resource` image URI as
     * `EXTRA_STREAM`. The second `setType` replaces the first, so the intent goes out as
     * `image/png`.
     */
    public void shareTwitter(View view) {
        String pictureUrl = "android.resource://com.example.chats/drawable/logotok";

        Uri imageUri = Uri.parse(pictureUrl);
        Intent emailIntent1 = new Intent();
        emailIntent1.setAction(Intent.ACTION_SEND);
        emailIntent1.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        emailIntent1.setType("text/plain");
        emailIntent1.putExtra(Intent.EXTRA_STREAM, imageUri);
        emailIntent1.setType("image/png");
        emailIntent1.setPackage("com.twitter.android");

        try {

            startActivity(emailIntent1);
        } catch (ActivityNotFoundException e) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(getString(R.string.failed1));
            alertDialogBuilder.setPositiveButton(getString(R.string.okthanks), (dialog, id) -> dialog.cancel());
            alertDialogBuilder.create().show();
        }


    }

    /**
     * Same package-restricted text share as `shareWhatsapp`, with `failed5` as the not-installed
     * message.
     */
    public void shareSkype(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.skype.raider");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(getString(R.string.failed5));
            alertDialogBuilder.setPositiveButton(getString(R.string.okthanks), (dialog, id) -> dialog.cancel());
            alertDialogBuilder.create().show();
        }

    }

    /**
     * Same package-restricted text share, reporting `failed4` when the package is missing.
     */
    public void shareSnapchat(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.snapchat.android");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(getString(R.string.failed4));
            alertDialogBuilder.setPositiveButton(getString(R.string.okthanks), (dialog, id) -> dialog.cancel());
            alertDialogBuilder.create().show();
        }

    }

    /**
     * Puts the share text on the system clipboard with an empty label, replacing whatever clip was
     * there before. A toast then confirms the copy.
     */
    public void copyShareLink(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", getString(R.string.shareapp)));
        Toast.makeText(getApplicationContext(), "Url Copied, share it with friends", Toast.LENGTH_LONG).show();

    }

    /**
     * Not tied to a package, so the chooser lists every app that accepts `text/plain`
     * `ACTION_SEND`. This path has no not-installed alert.
     */
    public void shareMore(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        startActivity(Intent.createChooser(sendIntent, "Share ToTok via"));
    }

    /**
     * Two-level fallback: it tries `com.facebook.orca` first, then `com.facebook.mlite`. The
     * `failed22` alert shows only when both `startActivity` calls throw
     * `ActivityNotFoundException`.
     */
    public void shareFacebook(View view) {
        Intent emailIntent1 = new Intent();
        emailIntent1.setAction(Intent.ACTION_SEND);
        emailIntent1.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        emailIntent1.setType("text/plain");
        try {
            emailIntent1.setPackage("com.facebook.orca");
            startActivity(emailIntent1);
        } catch (ActivityNotFoundException e) {
            // Messenger is missing, fall back to Messenger Lite
            Intent emailIntent = new Intent();
            emailIntent.setAction(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
            emailIntent.setType("text/plain");
            emailIntent.setPackage("com.facebook.mlite");
            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e1) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage(getString(R.string.failed22));
                alertDialogBuilder.setPositiveButton(getString(R.string.okthanks), (dialog, id) -> dialog.cancel());
                alertDialogBuilder.create().show();

            }

        }
    }

    /**
     * Package-restricted share that attaches an `android.resource` URI as `EXTRA_STREAM` alongside
     * the text. The second `setType` leaves the MIME type at `text/plain`.
     */
    public void shareInstagram(View v) {
        String pictureUrl = "android.resource://com.example.chats/drawable/logo";

        Uri imageUri = Uri.parse(pictureUrl);

        Intent multipleIntent = new Intent(Intent.ACTION_SEND);
        {
            multipleIntent.setType("image/png");
            multipleIntent.setType("text/plain");
            multipleIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            multipleIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
            multipleIntent.setPackage("com.instagram.android");
            try {
                startActivity(multipleIntent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage(getString(R.string.failed6));
                alertDialogBuilder.setPositiveButton(getString(R.string.okthanks), (dialog, id) -> dialog.cancel());
                alertDialogBuilder.create().show();
            }
        }
    }

    /**
     * Depth-first delete: each child, file or directory, is removed before its parent's own
     * `delete()`. Example: a directory holding `a` and `sub/b` deletes `a`, then `b`, then `sub`,
     * then itself, in whatever order `list()` yields. The first failed child returns false at
     * once, so remaining siblings and the parent are left in place. A plain file skips the loop
     * and just returns its own `delete()` result.
     */
    static public boolean deleteRecursive(File dir) {
        if (dir.isDirectory()) {

            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }

        }
        return dir.delete();
    }

    /**
     * Builds the how-to bottom sheet. Its six icons are loaded remotely like the share sheet's,
     * and each row starts a walkthrough activity. The sheet stays open underneath, so returning
     * from a walkthrough shows it again until cancel is tapped.
     */
    public final void showHowToDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setContentView(R.layout.dialog_howto);

        LinearLayout cancel = mBottomSheetDialog.findViewById(R.id.cancel);
        mBottomSheetDialog.show();


        ImageView menu1 = mBottomSheetDialog.findViewById(R.id.image1);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/face.png").into(menu1, null);

        ImageView menu2 = mBottomSheetDialog.findViewById(R.id.image2);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/whats.png").into(menu2, null);


        ImageView menu3 = mBottomSheetDialog.findViewById(R.id.image3);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/insta.png").into(menu3, null);


        ImageView menu4 = mBottomSheetDialog.findViewById(R.id.image4);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/twett.png").into(menu4, null);


        ImageView menu5 = mBottomSheetDialog.findViewById(R.id.image5);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/tik.png").into(menu5, null);


        ImageView menu6 = mBottomSheetDialog.findViewById(R.id.image6);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/likk.png").into(menu6, null);

        mBottomSheetDialog.findViewById(R.id.faceid).setOnClickListener(v1 -> startActivity(new Intent(Settings.this, StepperFacebook.class)));

        mBottomSheetDialog.findViewById(R.id.whatid).setOnClickListener(v1 -> startActivity(new Intent(Settings.this, StepperWhatsapp.class)));

        mBottomSheetDialog.findViewById(R.id.instaid).setOnClickListener(v1 -> startActivity(new Intent(Settings.this, StepperInstagram.class)));

        mBottomSheetDialog.findViewById(R.id.twittid).setOnClickListener(v1 -> startActivity(new Intent(Settings.this, StepperTwitter.class)));

        mBottomSheetDialog.findViewById(R.id.tikid).setOnClickListener(v1 -> startActivity(new Intent(Settings.this, StepperTikTok.class)));

        mBottomSheetDialog.findViewById(R.id.likeeid).setOnClickListener(v1 -> startActivity(new Intent(Settings.this, StepperLikee.class)));

        cancel.setOnClickListener(v -> {

            mBottomSheetDialog.dismiss();

        });
    }

}
