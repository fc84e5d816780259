/*
 * Drives the app from its launcher screen inside Robolectric, with commands read from standard
 * input until the input ends. The screens deque holds one ActivityController per open activity,
 * newest on top. pass advances the main looper in 100 ms slices and then brings the deque in line
 * with what the top activity started or finished, so it has to run after each command before new
 * screens show. requests and outside keep the intents behind each screen and each pending request
 * to another app, so a finished screen's result and an answer to pick reach the right activity.
 * show prints the tree of the top dialog or screen, then only toasts and notifications not
 * reported before, and saves a numbered PNG.
 */
package com.minezo.freeonlinevideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.minezo.freeonlinevideodownloader.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import standin.WebStandIn;

/**
 * Starts the app in Robolectric from its launcher, SplashScreen, with the web stand-in serving -Dmedia's folder, and
 * lets a person use it: after each step it prints the screen's views (ids and texts), new toasts and notifications, and
 * writes a PNG of the window. The media folder's images and videos are also WhatsApp's statuses; -Dnetwork=offline
 * starts with no network. Commands, one a line: click ID|TEXT, type ID TEXT, wait MS, back, grant (allow the storage
 * permission asked for), swipe left|right|up|down, signin USER SESSION (Instagram's sign-in succeeds), pick NAME (the
 * system picker answers with the media file NAME), push TITLE|MESSAGE (a Firebase data message arrives).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Numbers the PNG files; show uses it and then raises it by one.
     */
    public int step;
    /**
     * How many toasts had been shown when show last ran; a higher count means a new toast.
     */
    public int toasts;
    // What each screen was opened with, and each screen's last request that went outside the app.
    public final Map<Activity, IntentForResult> requests = new HashMap<>();
    public final Map<Activity, IntentForResult> outside = new HashMap<>();
    /**
     * Notifications already printed, so show reports only the ones it has not added here before.
     */
    public final Set<Notification> notifications = new HashSet<>();

    /**
     * Lets the test be run as a plain program, so commands can be typed on the console. Each
     * failure's trace is printed, and the exit status is 0 only when the test passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // -Dmedia names the folder; the default is media, relative to the working directory.
        File media = new File(System.getProperty("media", "media"));
        WebStandIn.start(media);
        // WhatsApp keeps the statuses a user has seen in this folder.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Only files whose name maps to an image/ or video/ type are copied. For example, a.jpg
        // (image/jpeg) is copied and notes.txt is not.
        for (File file : media.listFiles()) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type != null && (type.startsWith("image/") || type.startsWith("video/"))) {
                Files.copy(file.toPath(), new File(statuses, file.getName()).toPath());
            }
        }
        // Clearing the active network info makes ConnectivityManager report no active network from
        // the first screen on.
        if ("offline".equals(System.getProperty("network"))) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        // The launcher goes on the stack first. pass(3100) then gives it 31 slices of looper time
        // and wall time, and any screen it starts in that time is pushed.
        screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
        pass(3100);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The first round uses the word show, which matches no case and is not reported as
        // unknown. So the opening screen is printed before any input is read, and a null line at
        // the end of the input ends the loop.
        for (String line = "show"; line != null; line = in.readLine()) {
            // The line splits into at most three parts: the command, a first argument, and the
            // rest of the line as it is, so type keeps the spaces in its text. rest joins both
            // arguments again: 'click Save video' gives rest 'Save video'.
            String[] words = line.trim().split(" ", 3);
            String rest = words.length > 2 ? words[1] + " " + words[2] : words.length > 1 ? words[1] : "";
            // The screen is taken before the command runs, so a command that opens or closes
            // screens still acts on the one that was on top.
            Activity screen = top();
            try {
                switch (words[0]) {
                    case "click": tap(find(rest)); break;
                    case "type": ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                    case "wait": pass(Long.parseLong(words[1])); break;
                    case "swipe": swipe(words[1]); break;
                    case "signin":
                        // Sets the user id and session cookies for the site. It then calls the
                        // WebView client's onPageFinished for the first shown WebView with that
                        // WebView's current URL, as if a page had just loaded. If no WebView is
                        // shown, the resulting exception is printed like any other.
                        CookieManager.getInstance().setCookie("https://www.instagram.com", "ds_user_id=" + words[1]);
                        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=" + words[2]);
                        WebView page = (WebView) find(screen.getWindow().getDecorView(), view -> view instanceof WebView);
                        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
                        break;
                    case "pick":
                        // The request is removed, so each request to another app can be answered
                        // once. The answer is RESULT_OK with a file URI for the named file in the
                        // media folder.
                        IntentForResult asked = outside.remove(screen);
                        if (asked == null) {
                            throw new IllegalStateException("this screen asked no other app for anything");
                        }
                        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                                new Intent().setData(Uri.fromFile(new File(media, rest))));
                        break;
                    case "push":
                        // Text before the first | is the title and the rest is the message:
                        // 'Hi|New video' gives title Hi and message New video. Without a |, the
                        // message is empty.
                        String[] message = rest.split("\\|", 2);
                        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(screen.getPackageName())
                                .putExtra("title", message[0]).putExtra("message", message.length > 1 ? message[1] : "");
                        // The service that handles this action in the app's package is looked up
                        // by name and run once: created, handed the intent with start id 1, then
                        // destroyed.
                        String service = screen.getPackageManager().resolveService(event, 0).serviceInfo.name;
                        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), event).create()
                                .startCommand(0, 1).destroy();
                        break;
                    case "back":
                        // A dialog over the top screen gets back first, as it would on a device.
                        Dialog dialog = dialog();
                        if (dialog != null) {
                            dialog.onBackPressed();
                        } else {
                            screen.onBackPressed();
                        }
                        break;
                    case "grant":
                        // The permissions of the last request are granted to the application. The
                        // result is then delivered with an int array of zeros, which is
                        // PERMISSION_GRANTED for each permission.
                        String[] permissions = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
                        shadowOf(screen.getApplication()).grantPermissions(permissions);
                        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                                permissions, new int[permissions.length]);
                        break;
                    default: if (!words[0].equals("show")) System.out.println("? " + line);
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("! " + e);
            }
            // Every command, including unknown and failed ones, is followed by 300 ms of time and
            // a fresh printout.
            pass(300);
            show();
        }
    }

    /** Lets time pass on the main looper and real time pass for background work, then follows new screens. */
    public void pass(long millis) throws Exception {
        // Sleeping and idling together in 100 ms slices lets background threads make real progress
        // while posted work comes due. millis rounds up to whole slices: 250 gives three slices,
        // and 0 gives none.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        IntentForResult next;
        // getNextStartedActivityForResult uses up each queued start, so each start is handled
        // once. Because top() is asked again on every round, starts made by a screen that was just
        // pushed are picked up too.
        while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            ComponentName target = next.intent.getComponent();
            // Only classes in this test's package or below count as the app's own screens and are
            // built here. Anything else is logged and kept in outside for a later pick.
            if (target != null && target.getClassName().startsWith(getClass().getPackage().getName())) {
                // The screen underneath is paused and stopped before the new one is set up.
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(Class.forName(target.getClassName()).asSubclass(Activity.class),
                        next.intent).setup());
                requests.put(top(), next);
            } else {
                System.out.println("Started outside the app: " + next.intent);
                outside.put(top(), next);
            }
        }
        // A finished screen goes, hands the result it was asked for to the one below, and that one comes back to the front.
        while (screens.size() > 1 && top().isFinishing()) {
            Activity done = top();
            IntentForResult request = requests.remove(done);
            screens.pop().pause().stop().destroy();
            // restart comes before the result and resume after it, as in Android, where
            // onActivityResult runs before onResume. A requestCode below 0 comes from a plain
            // startActivity, which expects no result.
            screens.peek().restart();
            if (request != null && request.requestCode >= 0) {
                shadowOf(top()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            screens.peek().resume();
        }
    }

    /** A finger drag across the middle of the top screen, through its window. */
    public void swipe(String way) {
        View window = top().getWindow().getDecorView();
        // Moves half the window in the named direction: left on a 360-pixel-wide window gives dx =
        // -180. Any other word leaves both at 0 and is refused.
        float dx = way.equals("left") ? -window.getWidth() / 2f : way.equals("right") ? window.getWidth() / 2f : 0;
        float dy = way.equals("up") ? -window.getHeight() / 2f : way.equals("down") ? window.getHeight() / 2f : 0;
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("swipe left|right|up|down");
        }
        // The start is set back by half the move, so the drag is centred. Left on a window 360
        // pixels wide starts at x = 270 and ends at 90.
        float x = (window.getWidth() - dx) / 2, y = (window.getHeight() - dy) / 2;
        long down = SystemClock.uptimeMillis();
        // Sends eleven events 16 ms apart: a down, nine moves in even tenths of the way, and an up
        // at the far end. They go through the activity, so its window routes them.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 16 * i, action, x + dx * i / 10, y + dy * i / 10, 0);
            top().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The last dialog showing over the top screen; those of the screens below stay with them. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first. Themed dialogs wrap the activity in ContextThemeWrapper layers,
        // so the context is unwrapped until an Activity or a plain Context is left.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == top() && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public Activity top() {
        return screens.peek().get();
    }

    public View root() {
        // Commands and printouts go to the dialog when one is up, otherwise to the screen's
        // window.
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * The shown view with this id name or text, in a showing dialog first, then on the screen.
     */
    public View find(String name) {
        // A showing dialog is searched first, then the screen's own window. With no dialog, both
        // entries are the screen's window and it is searched twice.
        for (View root : new View[]{root(), top().getWindow().getDecorView()}) {
            // A name that is an id in the app's package matches by id only. Otherwise it must
            // equal a TextView's whole text. For example, 'click back' looks for the view with id
            // back, not for that word.
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            View view = find(root, shown -> id != 0 ? shown.getId() == id
                    : shown instanceof TextView && name.contentEquals(((TextView) shown).getText()));
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing shown is called " + name);
    }

    /** A tap on a plain label lands on the clickable view around it. */
    public void tap(View view) {
        // Climbs the parents until one is clickable. If none is, performClick runs on the
        // outermost view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public View find(View view, Predicate<View> match) {
        // isShown also needs every ancestor to be visible, so hidden subtrees are skipped whole.
        // The search is depth first, a parent is tested before its children, and the first match
        // in child order wins.
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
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
        // Only the newest toast is printed, so two toasts in one step show as one line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Notification posted : shadowOf(top().getSystemService(NotificationManager.class)).getAllNotifications()) {
            // add is false for a notification printed before, so each is reported once.
            if (notifications.add(posted)) {
                System.out.println("Notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        // Math.max keeps the bitmap at least 1 by 1 when the root has not been laid out and
        // measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // -Dshots sets the folder, target/screens by default. step is used and then raised, so the
        // files are named step0.png, step1.png and so on.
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
        // Only positive ids are looked up by name. A view with neither a name nor text is not
        // printed, but its children still are, indented two more spaces.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            // A checked switch adds ' [on]'. A pager on the second of three pages adds ' [page 2
            // of 3]', because getCurrentItem counts from 0.
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (view instanceof Checkable && ((Checkable) view).isChecked() ? " [on]" : "")
                    + (view.isSelected() ? " [selected]" : "")
                    + (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null ? " [page "
                    + (((ViewPager) view).getCurrentItem() + 1) + " of " + ((ViewPager) view).getAdapter().getCount() + "]" : ""));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    public String safeName(View view) {
        try {
            // An id made at run time has no resource entry, so the lookup throws and the view is
            // printed as if it had no id.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
