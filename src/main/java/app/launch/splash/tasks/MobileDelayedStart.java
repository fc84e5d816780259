package app.launch.splash.tasks;

import com.minezo.freeonlinevideodownloader.activity.SplashScreen;

/**
 * Runs when the splash delay ends on mobile data: the same start as on Wi-Fi.
 */
public class MobileDelayedStart extends WifiDelayedStart {

    public MobileDelayedStart(SplashScreen splashScreen) {
        super(splashScreen);
    }
}
