package com.minezo.freeonlinevideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minezo.freeonlinevideodownloader.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import standin.WebStandIn;

/**
 * Starts the app in Robolectric from its launcher, SplashScreen, with the web stand-in serving -Dmedia's folder, and
 * lets a person use it: after each step it prints the screen's views (ids and texts) and writes a PNG of the window.
 * Commands, one a line: click ID|TEXT, type ID TEXT, wait MS, back, grant (allow the storage permission asked for).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    public int step;
    public int toasts;

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        File media = new File(System.getProperty("media", "media"));
        WebStandIn.start(media);
        screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
        pass(3100);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = "show"; line != null; line = in.readLine()) {
            String[] words = line.trim().split(" ", 3);
            Activity screen = top();
            try {
                switch (words[0]) {
                    case "click": tap(find(words.length > 2 ? words[1] + " " + words[2] : words[1])); break;
                    case "type": ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                    case "wait": pass(Long.parseLong(words[1])); break;
                    case "back":
                        Dialog dialog = ShadowDialog.getLatestDialog();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.onBackPressed();
                        } else {
                            screen.onBackPressed();
                        }
                        break;
                    case "grant":
                        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
                        shadowOf(screen.getApplication()).grantPermissions(asked);
                        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                                asked, new int[asked.length]);
                        break;
                    default: if (!words[0].equals("show")) System.out.println("? " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            pass(300);
            show();
        }
    }

    /** Lets time pass on the main looper and real time pass for background work, then follows new screens. */
    public void pass(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next;
        while ((next = shadowOf(top()).getNextStartedActivity()) != null) {
            String target = next.getComponent() != null ? next.getComponent().getClassName() : null;
            if (target != null && target.startsWith(getClass().getPackage().getName())) {
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), next).setup());
            } else {
                System.out.println("Started outside the app: " + next);
            }
        }
        // A finished screen goes, and the one below it comes back to the front.
        while (screens.size() > 1 && top().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
        }
    }

    public Activity top() {
        return screens.peek().get();
    }

    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * The shown view with this id name or text, in a showing dialog first, then on the screen.
     */
    public View find(String name) {
        for (View root : new View[]{root(), top().getWindow().getDecorView()}) {
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            View view = find(root, id, name);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing shown is called " + name);
    }

    /** A tap on a plain label lands on the clickable view around it. */
    public void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public View find(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void show() throws Exception {
        View root = root();
        System.out.println("== " + top().getClass().getSimpleName() + " (step " + step + ")");
        print(root, "");
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("shots", "target/screens"), "step" + step++ + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    public void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    public String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
