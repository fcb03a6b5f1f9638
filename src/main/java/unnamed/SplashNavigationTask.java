package unnamed;

import com.dravera.reminder.ui.splash_screen.SplashScreenActivity;

/**
 * Delayed task that moves the splash screen on to the main screen.
 */
public final class SplashNavigationTask implements Runnable {
    private final SplashScreenActivity target;

    /**
     * Holds the activity until run is called, even if the activity finishes first.
     */
    private SplashNavigationTask(SplashScreenActivity target) {
        this.target = target;
    }

    public static Runnable create(SplashScreenActivity target) {
        return new SplashNavigationTask(target);
    }

    /**
     * The splash test expects this to start the main screen 3000 ms after create.
     */
    @Override
    public void run() {
        SplashScreenActivity.onDelayComplete(target);
    }
}
