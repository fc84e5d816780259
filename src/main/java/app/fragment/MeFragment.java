/*
 * Builds a settings-style screen whose rows are wired in onCreateView to helpers that open other
 * activities, show dialogs or clear the cache. The share and how-to screens are bottom sheets.
 * Their rows either send the shareapp text to one app package or open a tutorial activity, and
 * Picasso loads their icons after the sheet is shown. Each package-targeted share catches
 * ActivityNotFoundException and shows a non-cancelable alert with a message specific to that
 * target. shareToMessenger tries a second package before falling back to that alert. The static
 * deleteRecursive does the file work behind clearCache.
 */
package app.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.FeedBack;
import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;
import com.minezo.freeonlinevideodownloader.activity.PrivacyPolicy;
import com.minezo.freeonlinevideodownloader.activity.Report;
import com.minezo.freeonlinevideodownloader.activity.StepperFacebook;
import com.minezo.freeonlinevideodownloader.activity.StepperInstagram;
import com.minezo.freeonlinevideodownloader.activity.StepperLikee;
import com.minezo.freeonlinevideodownloader.activity.StepperTikTok;
import com.minezo.freeonlinevideodownloader.activity.StepperTwitter;
import com.minezo.freeonlinevideodownloader.activity.StepperWhatsapp;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Keeps no fields: views and dialogs live only as locals of the method that builds them, and the
 * click listeners capture those locals.
 */
public class MeFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Deletes the contents of the activity's cache directory, and the directory itself, through
     * deleteRecursive. Any exception is swallowed, and the same toast appears whether deletion
     * finished, stopped early or was skipped.
     */
    public final void clearCache() {
        Context context;
        try {
            context = getActivity();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Cache Cleared", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File dir = context.getCacheDir();
            // A null or non-directory result skips deletion but still reaches the toast below.
            if (dir != null && dir.isDirectory()) {
                deleteRecursive(dir);
            }
        } catch (Exception localException) {
        }
        Toast.makeText(getActivity(), "Cache Cleared", Toast.LENGTH_SHORT).show();


    }

    public final void showShareDialog() {
        // The views are looked up after setContentView, because the dialog's findViewById searches
        // the content set there.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_shareapp);
        LinearLayout linearLayout = dialog.findViewById(R.id.cancel);
        LinearLayout facebookshare = dialog.findViewById(R.id.faceshare);
        LinearLayout whatshare = dialog.findViewById(R.id.whatsshare);
        LinearLayout instashare = dialog.findViewById(R.id.instashare);
        LinearLayout twetshare = dialog.findViewById(R.id.twettshare);
        LinearLayout snapshare = dialog.findViewById(R.id.snapshare);
        LinearLayout skypeshare = dialog.findViewById(R.id.skypeshare);
        LinearLayout copy = dialog.findViewById(R.id.copy);
        LinearLayout more = dialog.findViewById(R.id.more);
        dialog.show();
        // The icons are requested after show(). Picasso loads them asynchronously, and the null
        // callback means a failed load just leaves the ImageView as it is.
        ImageView imageView1 = dialog.findViewById(R.id.image1);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/messenger.png").into(imageView1, null);
        ImageView imageView2 = dialog.findViewById(R.id.image2);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/insta.png").into(imageView2, null);
        ImageView imageView3 = dialog.findViewById(R.id.image3);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/whats.png").into(imageView3, null);
        ImageView imageView4 = dialog.findViewById(R.id.image4);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/twett.png").into(imageView4, null);
        ImageView imageView5 = dialog.findViewById(R.id.image5);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/snap.png").into(imageView5, null);
        ImageView imageView6 = dialog.findViewById(R.id.image6);
        Picasso.get().load("https://assets.example/wp-content/uploads/2020/09/sky.png").into(imageView6, null);


        // Each row is bound through a method reference that takes the clicked View. The share rows
        // leave the sheet open, and only the cancel row dismisses it.
        facebookshare.setOnClickListener(this::shareToMessenger);

        instashare.setOnClickListener(this::shareToInstagram);

        whatshare.setOnClickListener(this::shareToWhatsapp);

        twetshare.setOnClickListener(this::shareToTwitter);

        snapshare.setOnClickListener(this::shareToSnapchat);

        skypeshare.setOnClickListener(this::shareToSkype);

        copy.setOnClickListener(this::copyLink);

        more.setOnClickListener(this::shareViaChooser);


        linearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public final void showHowToDialog() {
        // Follows the same pattern as showShareDialog, but its rows open tutorial activities
        // instead of sending intents.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_howto);
        LinearLayout linearLayout = dialog.findViewById(R.id.cancel);
        LinearLayout fb = dialog.findViewById(R.id.faceid);
        LinearLayout wa = dialog.findViewById(R.id.whatid);
        LinearLayout insta = dialog.findViewById(R.id.instaid);
        LinearLayout twitter = dialog.findViewById(R.id.twittid);
        LinearLayout tt = dialog.findViewById(R.id.tikid);
        LinearLayout llike = dialog.findViewById(R.id.likeeid);
        dialog.show();
        ImageView imageView1 = dialog.findViewById(R.id.image1);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/face.png").into(imageView1, null);
        ImageView imageView2 = dialog.findViewById(R.id.image2);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/whats.png").into(imageView2, null);
        ImageView imageView3 = dialog.findViewById(R.id.image3);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/insta.png").into(imageView3, null);
        ImageView imageView4 = dialog.findViewById(R.id.image4);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/twett.png").into(imageView4, null);
        ImageView imageView5 = dialog.findViewById(R.id.image5);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/tik.png").into(imageView5, null);
        ImageView imageView6 = dialog.findViewById(R.id.image6);
        Picasso.get().load("http://assets.example/wp-content/uploads/2020/09/likk.png").into(imageView6, null);


        // The tutorial activity starts on top while the sheet stays open underneath, so the sheet
        // is still there when the user comes back.
        fb.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), StepperFacebook.class));
        });

        wa.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), StepperWhatsapp.class));
        });

        insta.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), StepperInstagram.class));
        });

        twitter.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), StepperTwitter.class));
        });

        tt.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), StepperTikTok.class));
        });

        llike.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), StepperLikee.class));
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the shareapp string, with a resource URI as EXTRA_STREAM, only to the package set
     * below. If that package has no matching activity, startActivity throws
     * ActivityNotFoundException and failed6 is shown instead.
     */
    public void shareToInstagram(View view) {
        String path = "android.resource://com.instogs.totok.chats/drawable/logo";
        Uri imageUri = Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        share.setPackage("com.instagram.android");
        try {
            startActivity(share);
        } catch (ActivityNotFoundException ex) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // With setCancelable(false), back or an outside tap won't close the alert; only the
            // positive button does.
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.failed6));
            builder.setPositiveButton(getString(R.string.okthanks), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Sends the shareapp text only to the package set below. If it isn't installed, the catch
     * shows a non-cancelable alert with failed3.
     */
    public void shareToWhatsapp(View view) {

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        try {
            startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.failed3));
            builder.setPositiveButton(getString(R.string.okthanks), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Sends the shareapp text and a resource-URI stream only to the package set below. If no
     * activity there accepts it, the alert shows failed1.
     */
    public void shareToTwitter(View view) {
        String path = "android.resource://com.instogs.totok.chats/drawable/logotok";
        Uri imageUri = Uri.parse(path);

        Intent tweetIntent = new Intent();
        tweetIntent.setAction(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        tweetIntent.setType("text/plain");
        tweetIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        tweetIntent.setType("image/png");
        tweetIntent.setPackage("com.twitter.android");

        try {
            startActivity(tweetIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.failed1));
            builder.setPositiveButton(getString(R.string.okthanks), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            builder.create().show();

        }
    }


    /**
     * Sends the plain-text share to a single package, and the alert with failed4 covers the case
     * where that package isn't installed.
     */
    public void shareToSnapchat(View view) {

        Intent intentsnap = new Intent(Intent.ACTION_SEND);

        intentsnap.setType("text/plain");
        intentsnap.setPackage("com.snapchat.android");
        intentsnap.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));

        try {
            startActivity(intentsnap);
        } catch (android.content.ActivityNotFoundException ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.failed4));
            builder.setPositiveButton(getString(R.string.okthanks), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            builder.create().show();
        }

    }


    /**
     * Sends the plain-text share to a single package, and the alert with failed5 covers the case
     * where that package isn't installed.
     */
    public void shareToSkype(View view) {

        Intent message = new Intent(Intent.ACTION_SEND);
        message.setType("text/plain");
        message.setPackage("com.skype.raider");
        message.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));

        try {
            startActivity(message);
        } catch (ActivityNotFoundException ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.failed5));
            builder.setPositiveButton(getString(R.string.okthanks), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Puts the shareapp string on the clipboard as plain text with an empty label and confirms
     * with a long toast. getActivity is dereferenced, so the fragment must be attached when the
     * row is tapped.
     */
    public void copyLink(View view) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getApplicationContext().getSystemService(getActivity().getApplicationContext().CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", getString(R.string.shareapp));
        cmb.setPrimaryClip(clip);
        Toast.makeText(getActivity().getApplicationContext(), "Url Copied, share it with friends", Toast.LENGTH_LONG).show();
    }

    /**
     * No package is set, so the system chooser offers every app that accepts text/plain, under the
     * given title.
     */
    public void shareViaChooser(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        startActivity(Intent.createChooser(shareIntent, "Share ToTok via"));

    }

    /**
     * Tries two packages in turn. The first is attempted and, if it throws
     * ActivityNotFoundException, the same text intent is retried against a second package. Only
     * when both fail does the alert with failed22 appear.
     */
    public void shareToMessenger(View view) {

        Intent tweetIntent = new Intent();
        tweetIntent.setAction(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
        tweetIntent.setType("text/plain");
        tweetIntent.setPackage("com.facebook.orca");
        try {
            startActivity(tweetIntent);
        } catch (android.content.ActivityNotFoundException ex) {


            // This is a fresh intent for the fallback package, with the same action, text and type
            // as the first one.
            Intent tweetIntent2 = new Intent();
            tweetIntent2.setAction(Intent.ACTION_SEND);
            tweetIntent2.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
            tweetIntent2.setType("text/plain");
            tweetIntent2.setPackage("com.facebook.mlite");
            try {
                startActivity(tweetIntent2);
            } catch (android.content.ActivityNotFoundException exx) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setMessage(getString(R.string.failed22));
                builder.setPositiveButton(getString(R.string.okthanks), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
                builder.create().show();
            }


        }
    }


    /**
     * Deletes depth-first: children are removed before their directory, because File.delete fails
     * on a non-empty directory. It returns false at the first entry that can't be deleted and
     * leaves the remaining siblings and every parent in place. For a plain file it is just
     * delete(). Example: for dir containing sub/b and a, b goes before sub, sub and a go in
     * listing order, and dir goes last.
     */
    public static boolean deleteRecursive(File paramFile) {
        if (paramFile.isDirectory()) {
            String[] arrayOfString = paramFile.list();
            for (int i = 0; i < arrayOfString.length; i++) {
                if (!deleteRecursive(new File(paramFile, arrayOfString[i]))) {
                    return false;
                }
            }
        }
        return paramFile.delete();
    }

    /**
     * Inflates fragment_me and gives each of the nine rows a listener that only forwards to a
     * helper method. All navigation and dialog logic stays in those helpers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_me, container, false);

        LinearLayout gohistory = view.findViewById(R.id.gohistory);
        LinearLayout howto = view.findViewById(R.id.howto);
        LinearLayout clearcache = view.findViewById(R.id.cache);
        LinearLayout disclaimer = view.findViewById(R.id.disclaimer);
        LinearLayout privacy = view.findViewById(R.id.privacy);
        LinearLayout feedback = view.findViewById(R.id.feedback);
        LinearLayout report = view.findViewById(R.id.report);
        LinearLayout share = view.findViewById(R.id.goshare);
        LinearLayout moreLL = view.findViewById(R.id.gomore);


        gohistory.setOnClickListener(view1 -> openGallery());

        howto.setOnClickListener(view16 -> {
            showHowToDialog();
        });


        clearcache.setOnClickListener(view14 -> {
            clearCache();
        });

        disclaimer.setOnClickListener(view13 -> showDisclaimer());

        privacy.setOnClickListener(view12 -> openPrivacyPolicy());

        feedback.setOnClickListener(view17 -> openFeedback());

        report.setOnClickListener(view18 -> openReport());

        share.setOnClickListener(v -> showShareDialog());
        moreLL.setOnClickListener(view11 -> openMoreApps());

        return view;
    }

    public final void openFeedback() {
        startActivity(new Intent(getActivity(), FeedBack.class));

    }

    public final void openGallery() {
        startActivity(new Intent(getActivity(), GalleryActivity.class));
    }

    /**
     * First opens the store search through a market: URI. If no installed activity handles that
     * scheme, it falls back to the store's web page through ACTION_VIEW, which any browser can
     * handle.
     */
    public final void openMoreApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Mp4+Video+Downloader+%26+Online+Video+Downloader+App"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=Mp4+Video+Downloader+%26+Online+Video+Downloader+App"));
            startActivity(intent);
        }
    }

    public final void openPrivacyPolicy() {
        startActivity(new Intent(getActivity(), PrivacyPolicy.class));
    }

    public final void openReport() {
        startActivity(new Intent(getActivity(), Report.class));
    }

    /**
     * Uses a plain Dialog without a title bar, not a bottom sheet, and the close button is its
     * only explicit dismiss control.
     */
    public final void showDisclaimer() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_disclaimer);

        // lp takes a copy of the window attributes before show(), and that copy is written back to
        // the window once the dialog is showing.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        Button btnclose = dialog.findViewById(R.id.close);

        btnclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

        dialog.getWindow().setAttributes(lp);
    }
}
