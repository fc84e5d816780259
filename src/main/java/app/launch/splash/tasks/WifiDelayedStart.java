package app.launch.splash.tasks;

import android.content.Intent;

import com.minezo.freeonlinevideodownloader.activity.MainActivity;
import com.minezo.freeonlinevideodownloader.activity.SplashScreen;

/**
 * Runs when the splash delay ends on Wi-Fi (MobileDelayedStart, on mobile data, does the same):
 * opens the main screen and closes the splash, so back does not return to it.
 */
public class WifiDelayedStart implements Runnable {
    public final SplashScreen splashScreen;

    public WifiDelayedStart(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
        splashScreen.finish();
    }
}
