/*
 * Keeps the host activity's screen on and at full brightness while this helper fragment is
 * resumed. The timeout callback, run either by the handler or directly from onPause, restores the
 * saved brightness and clears the keep-on flag. brightenScreen must run before restoreBrightness,
 * because it captures the window attributes and original brightness that the restore writes back.
 */
package de.jaltavo.core.ui.helpers;

import android.view.WindowManager;

public class WindowLockingHelper extends BaseHelper {

    private float originalBrightness;
    private WindowManager.LayoutParams layoutParams;
    private Runnable timeoutRunnable;

    @Override
    public void onResume() {
        super.onResume();
        // The timeout callback undoes the lock after 1000 * 60 * 15 = 900000 ms (15 minutes). It
        // removes itself and clears the field so that a later onPause() does nothing.
        handler.postDelayed(timeoutRunnable = () -> {
            restoreBrightness();
            allowScreenOff();
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }, 1000 * 60 * 15);
        brightenScreen();
        keepScreenOn();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Running the callback here undoes the lock at once, and because the callback removes its
        // own posting, the pending 15-minute timeout never fires.
        if (timeoutRunnable != null) {
            timeoutRunnable.run();
        }
    }

    private void brightenScreen() {
        layoutParams = getActivity().getWindow().getAttributes();
        originalBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    private void restoreBrightness() {
        layoutParams.screenBrightness = originalBrightness;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    private void keepScreenOn() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff() {
        // With mask FLAG_KEEP_SCREEN_ON and value 0, only that bit is cleared; all other window
        // flags keep their values.
        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
