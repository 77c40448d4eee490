/*
 * Applies the same screen lock as the helper fragment, but through explicit calls. lockScreen
 * saves the current brightness, forces full brightness, sets keep-screen-on and posts a 15-minute
 * timeout; unlockScreen, or the timeout, restores both. The timeout callback captures the activity
 * passed to lockScreen, so the restore targets that activity's window.
 */
package de.jaltavo.core.ui.helpers;

import android.app.Activity;
import android.os.Handler;
import android.view.WindowManager;

public class WindowLockingManager {

    private float originalBrightness;
    private WindowManager.LayoutParams layoutParams;
    private Runnable timeoutRunnable;
    /**
     * Created together with the object, so it posts to the looper of the constructing thread.
     */
    protected Handler handler = new Handler();

    public void lockScreen(Activity activity) {
        handler.postDelayed(timeoutRunnable = () -> {
            restoreBrightness(activity);
            allowScreenOff(activity);
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }, 1000 * 60 * 15);
        maximizeBrightness(activity);
        keepScreenOn(activity);
    }

    /**
     * Does nothing when no lock is pending, for example before any lockScreen call or after the
     * timeout has already run.
     */
    public void unlockScreen() {
        if (timeoutRunnable != null) {
            timeoutRunnable.run();
        }
    }

    private void maximizeBrightness(Activity activity) {
        layoutParams = activity.getWindow().getAttributes();
        originalBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        activity.getWindow().setAttributes(layoutParams);
    }

    private void restoreBrightness(Activity activity) {
        layoutParams.screenBrightness = originalBrightness;
        activity.getWindow().setAttributes(layoutParams);
    }

    private void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff(Activity activity) {
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
