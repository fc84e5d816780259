/*
 * Builds the home screen of launch tiles: it starts loading a native banner ad, loads twelve tile
 * images with Picasso, and wires click handlers that open downloader activities or store pages. On
 * Android M and above, each downloader tile goes through checkPermissionsThenOpen with its own
 * request code from 101 to 109. That method asks for external storage access while it is denied,
 * and otherwise starts the activity for that code. onRequestPermissionsResult maps the same codes
 * back to the same activities once the first returned result is a grant. BannerAdListener fills
 * adContainer and adLayout, and onDestroy releases bannerAd.
 */
package app.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.FacebookActivity;
import com.minezo.freeonlinevideodownloader.activity.InstagramActivity;
import com.minezo.freeonlinevideodownloader.activity.LikeeActivity;
import com.minezo.freeonlinevideodownloader.activity.RoposoActivity;
import com.minezo.freeonlinevideodownloader.activity.ShareChatActivity;
import com.minezo.freeonlinevideodownloader.activity.SnackVideoActivity;
import com.minezo.freeonlinevideodownloader.activity.TikTokActivity;
import com.minezo.freeonlinevideodownloader.activity.TwitterActivity;
import com.minezo.freeonlinevideodownloader.activity.WhatsappActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * Set by BannerAdListener.inflateAd to the container found in this fragment's view; it stays
     * null until an ad loads.
     */
    public NativeAdLayout adContainer;
    /**
     * Banner layout inflated by BannerAdListener and added into adContainer.
     */
    public LinearLayout adLayout;
    /**
     * Log tag, also used by BannerAdListener for its messages.
     */
    public final String TAG = HomeFragment.class.getSimpleName();

    /**
     * On M and above both storage permissions are checked before any downloader screen opens, and
     * any denied ones are requested together in one prompt.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Created in onCreateView. BannerAdListener compares incoming ads to it by identity, and
     * onDestroy destroys it.
     */
    public NativeBannerAd bannerAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Instantiate a NativeAd object.
        bannerAd = new NativeBannerAd(getActivity(), getString(R.string.BannerHomeFragment));

        // Set a listener to get notified on changes or when the user interact with the ad.
        BannerAdListener listener = new BannerAdListener(this);
        // Load a new ad from the Audience Network.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());

        // Each tile image is fetched by Picasso straight into its ImageView with no callback, so a
        // failed load just leaves that view without its image.
        ImageView imgView1 = root.findViewById(R.id.image1);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/09/insta-1.png")
                .into(imgView1, null);

        ImageView imgView2 = root.findViewById(R.id.image2);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/09/tik.png")
                .into(imgView2, null);

        ImageView imgView3 = root.findViewById(R.id.image3);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/09/twett.png")
                .into(imgView3, null);

        ImageView imgView4 = root.findViewById(R.id.image4);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/09/face.png")
                .into(imgView4, null);

        ImageView imgView5 = root.findViewById(R.id.image5);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/09/whats.png")
                .into(imgView5, null);

        ImageView imgView6 = root.findViewById(R.id.image6);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/09/likk.png")
                .into(imgView6, null);

        ImageView imgView7 = root.findViewById(R.id.image7);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/11/reposo.png")
                .into(imgView7, null);


        ImageView imgView8 = root.findViewById(R.id.image8);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/11/sharechat.png")
                .into(imgView8, null);

        ImageView imgView9 = root.findViewById(R.id.image9);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/11/Snack-Video.png")
                .into(imgView9, null);
        ImageView imgView10 = root.findViewById(R.id.image10);
        Picasso.get().load("https://media.example/wp-content/uploads/2020/11/totock.png")
                .into(imgView10, null);

        ImageView imgView11 = root.findViewById(R.id.image11);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/10/more.png")
                .into(imgView11, null);
        ImageView imgView12 = root.findViewById(R.id.image12);
        Picasso.get().load("http://media.example/wp-content/uploads/2020/10/rate.png")
                .into(imgView12, null);
        // Tries the store app's publisher search first. If no activity handles the market URI, the
        // same search opens as a web page.
        LinearLayout developer = root.findViewById(R.id.dev);
        developer.setOnClickListener(v -> {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + "Example+Studio")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=" + "Example+Studio")));
            }
        });
        // Opens a store details page for a fixed package, and falls back to the web store page
        // when no app handles the market scheme.
        LinearLayout developer1 = root.findViewById(R.id.gosax);
        developer1.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.totokapp.voice.videocalls"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.totokapp.voice.videocalls")));
            }
        });
        LinearLayout ratebut = root.findViewById(R.id.rate);
        ratebut.setOnClickListener(this::showRateDialog);
        // Runs on each view creation with request code 0, which matches none of the branches in
        // checkPermissionsThenOpen. It therefore only prompts for storage access if it is denied,
        // and opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionsThenOpen(0);
        }
        LinearLayout gotoinsta = root.findViewById(R.id.goinsta);
        gotoinsta.setOnClickListener(v -> {
            // Below M, storage permissions are granted at install, so the screen opens directly;
            // the same pattern repeats for every downloader tile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkPermissionsThenOpen(101);
            else
                openInstagram();
        });
        LinearLayout gotowhatsapp = root.findViewById(R.id.gowhatsapp);
        gotowhatsapp.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkPermissionsThenOpen(102);
            else
                openWhatsapp();
        });
        LinearLayout gotiktok = root.findViewById(R.id.gotiktok);
        gotiktok.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkPermissionsThenOpen(103);
            else
                openTikTok();
        });
        LinearLayout gotofb = root.findViewById(R.id.gofb);
        gotofb.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkPermissionsThenOpen(104);
            else
                openFacebook();
        });
        LinearLayout gototwitter = root.findViewById(R.id.gotwitter);
        gototwitter.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsThenOpen(105);

            } else {
                openTwitter();

            }
        });
        LinearLayout gotolikee = root.findViewById(R.id.golikee);
        gotolikee.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkPermissionsThenOpen(106);
            else
                openLikee();
        });
        // These three tiles use method references, and their handlers apply the same version check
        // inside.
        LinearLayout gotoRoposo = root.findViewById(R.id.reposo);
        gotoRoposo.setOnClickListener(this::openRoposo);
        LinearLayout gotoShareChat = root.findViewById(R.id.sharechat);
        gotoShareChat.setOnClickListener(this::openShareChat);
        LinearLayout gotoSnackVideo = root.findViewById(R.id.snackvideos);
        gotoSnackVideo.setOnClickListener(this::openSnackVideo);
        return root;
    }

    /**
     * Request code 108 maps to ShareChatActivity in both checkPermissionsThenOpen and
     * onRequestPermissionsResult.
     */
    public void openShareChat(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkPermissionsThenOpen(108);
        else {
            Intent intent4 = new Intent(getActivity(), ShareChatActivity.class);
            startActivity(intent4);

        }

    }

    /**
     * Request code 109 maps to SnackVideoActivity in the same two places.
     */
    public void openSnackVideo(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkPermissionsThenOpen(109);
        else {
            Intent intent4 = new Intent(getActivity(), SnackVideoActivity.class);
            startActivity(intent4);

        }

    }


    /**
     * Takes a View so it can be passed as a click-handler method reference, and shows a custom
     * rate prompt with no title bar.
     */
    public void showRateDialog(View view) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // The dialog is not cancelable, so back presses and outside touches do not close it; only
        // the rate and cancel buttons dismiss it.
        dialog.setCancelable(false);

        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
        // Copies the window's attributes before the dialog is shown, then re-applies them after
        // show at the end of this method.
        params.copyFrom(dialog.getWindow().getAttributes());

        TextView btn_rate = dialog.findViewById(R.id.rate);
        btn_rate.setOnClickListener(view1 -> {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the store in its own document task and keep it out of the history
            // once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Falls back to the web store page for this app's package when no app handles the
                // market scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
            dialog.dismiss();
            // Records the rate click as "oke" = "yes" in the "sirclicked" preferences, and apply
            // writes it asynchronously. This runs even when the store opened through the web
            // fallback.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("sirclicked", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("oke", "yes");
            editor.apply();
        });
        ImageButton cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Request code 107 maps to RoposoActivity in both permission paths.
     */
    public void openRoposo(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkPermissionsThenOpen(107);
        else {
            Intent intent4 = new Intent(getActivity(), RoposoActivity.class);
            startActivity(intent4);

        }

    }

    @Override
    public void onDestroy() {
        // Releases the ad created in onCreateView, if the view was ever made.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Collects whichever of the two storage permissions are not yet granted. If any are missing,
     * it requests just those with requestCode and opens nothing now; otherwise it starts the
     * activity for that code at once. When all are granted, codes outside 101 to 109, such as the
     * 0 used at startup, do nothing.
     */
    public final void checkPermissionsThenOpen(int requestCode) {
        ArrayList<String> deniedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        if (!deniedPermissions.isEmpty()) {
            // The request goes through the hosting activity and carries the tile's code, so the
            // outcome can be matched to the tile that asked.
            ActivityCompat.requestPermissions(
                    getActivity(),
                    deniedPermissions.toArray(new String[0]),
                    requestCode
            );
        } else if (requestCode == 101) {
            openInstagram();
        } else if (requestCode == 102) {
            openWhatsapp();
        } else if (requestCode == 103) {
            openTikTok();
        } else if (requestCode == 104) {
            openFacebook();
        } else if (requestCode == 105) {
            openTwitter();
        } else if (requestCode == 106) {
            openLikee();
        } else if (requestCode == 107) {
            Intent intent4 = new Intent(getActivity(), RoposoActivity.class);
            startActivity(intent4);
        } else if (requestCode == 108) {
            Intent intent4 = new Intent(getActivity(), ShareChatActivity.class);
            startActivity(intent4);
        } else if (requestCode == 109) {
            Intent intent4 = new Intent(getActivity(), SnackVideoActivity.class);
            startActivity(intent4);
        }
    }

    /**
     * Opens the screen for the code only when at least one result came back and the first one is a
     * grant. A denial, or an empty array from a cancelled request, opens nothing. For example,
     * code 103 with results {GRANTED, DENIED} still opens TikTokActivity, because only index 0 is
     * read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWhatsapp();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTwitter();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), RoposoActivity.class));
            }
        } else if (requestCode == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), ShareChatActivity.class));
            }
        } else if (requestCode == 109) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), SnackVideoActivity.class));
            }
        }
    }

    /**
     * Each open method starts its downloader activity with an explicit intent and no extras. They
     * are reached directly below M, or after the permission check above.
     */
    public void openFacebook() {
        Intent intent1 = new Intent(getActivity(), FacebookActivity.class);
        startActivity(intent1);
    }

    public void openInstagram() {
        Intent intent2 = new Intent(getActivity(), InstagramActivity.class);
        startActivity(intent2);
    }

    public void openLikee() {
        Intent intent3 = new Intent(getActivity(), LikeeActivity.class);
        startActivity(intent3);
    }

    public void openTikTok() {
        Intent intent4 = new Intent(getActivity(), TikTokActivity.class);
        startActivity(intent4);
    }

    public void openTwitter() {
        Intent intent5 = new Intent(getActivity(), TwitterActivity.class);
        startActivity(intent5);
    }

    public void openWhatsapp() {
        Intent intent6 = new Intent(getActivity(), WhatsappActivity.class);
        startActivity(intent6);
    }
}
