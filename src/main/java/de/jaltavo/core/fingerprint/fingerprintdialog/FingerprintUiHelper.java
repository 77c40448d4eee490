/*
 * Runs one fingerprint session and keeps the icon and status text in step with it. startListening
 * creates a CancellationSignal and registers this object as the authentication callback;
 * stopListening cancels it. Help and failed-match events show a warning that returns to the hint
 * after 1600 ms. A success or an error shows its state, then after a delay notifies Callback and
 * closes the dialog through FragmentControl. The cancelled flag and the shared resetHintRunnable
 * keep these delayed updates from overwriting one another.
 */
package de.jaltavo.core.fingerprint.fingerprintdialog;

import android.support.annotation.RequiresApi;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.fingerprint.FingerprintManager;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
@RequiresApi
public class FingerprintUiHelper extends FingerprintManagerCompat.AuthenticationCallback {

    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    private final TextView statusText;
    private Callback callback;
    /**
     * Null when no session is active; stopListening uses this as its guard, so calling it twice is
     * harmless.
     */
    private CancellationSignal cancellationSignal;
    private FragmentControl fragmentControl;
    /**
     * Set by stopListening so that errors arriving for a session it cancelled are not shown or
     * reported; startListening clears it.
     */
    private boolean cancelled;

    public interface Callback {
        void onAuthenticated(FingerprintManagerCompat.AuthenticationResult result);
        void onFingerprintNotRecognized();
        void onFailure(PaybackError e);
    }

    public interface FragmentControl {
        void dismiss();
    }

    FingerprintUiHelper(FingerprintManager fingerprintManager,
            ImageView icon, TextView statusText, Callback callback, FragmentControl fragmentControl) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.statusText = statusText;
        this.callback = callback;
        this.fragmentControl = fragmentControl;
    }

    void startListening(FingerprintManagerCompat.CryptoObject cryptoObject) {
        // Without hardware, the failure is reported and no signal is created, so a later
        // stopListening does nothing.
        if(!fingerprintManager.isSupported()) {
            callback.onFailure(new PaybackError(PaybackError.ErrorCodes.NO_FINGERPRINT_HARDWARE_AVAILABLE, "No fingerprint hardware found"));
            return;
        }
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, 0 /* flags */, cancellationSignal, this, null);
        icon.setImageResource(R.drawable.ic_fp_40px);
    }

    void stopListening() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    // Authentication error: shows it, then reports the failure and closes the dialog
    @RequiresApi
    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        // After a delay of ERROR_TIMEOUT_MILLIS the caller receives FINGERPRINT_KEY_INIT_ERROR,
        // whatever errMsgId was, and the dialog closes.
        if (!cancelled) {
            showError(errString);
            icon.postDelayed(() -> {
                callback.onFailure(new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEY_INIT_ERROR, errString.toString()));
                fragmentControl.dismiss();
            }, ERROR_TIMEOUT_MILLIS);
        }
    }

    // Authentication help message: only shown to the user
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @RequiresApi
    @Override
    public void onAuthenticationFailed() {
        showError(icon.getResources().getString(R.string.android_fingerprint_msg_valid_not_recognized));
    }

    @RequiresApi
    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // Drops any pending hint reset, so it cannot replace the success icon and text within the
        // 1300 ms before the callback runs.
        statusText.removeCallbacks(resetHintRunnable);
        icon.setImageResource(R.drawable.ic_fingerprint_success);
        statusText.setTextColor(statusText.getResources().getColor(R.color.fingerprint_success_color, null));
        statusText.setText(statusText.getResources().getString(R.string.android_fingerprint_msg_valid));
        icon.postDelayed(() -> {
            callback.onAuthenticated(result);
            fragmentControl.dismiss();
        }, SUCCESS_DELAY_MILLIS);
    }

    @RequiresApi
    private void showError(CharSequence error) {
        icon.setImageResource(R.drawable.ic_fingerprint_error);
        statusText.setText(error);
        statusText.setTextColor(
                statusText.getResources().getColor(R.color.fingerprint_warning_color, null));
        // Removing the pending reset before posting restarts the timer. For example, an error at 0
        // ms followed by help at 1000 ms resets the hint at 2600 ms, not at 1600 ms.
        statusText.removeCallbacks(resetHintRunnable);
        statusText.postDelayed(resetHintRunnable, ERROR_TIMEOUT_MILLIS);
    }

    /**
     * Restores the hint colour, the body text and the default icon after a warning.
     */
    private Runnable resetHintRunnable = new Runnable() {
        @Override
        @RequiresApi
        public void run() {
            statusText.setTextColor(statusText.getResources().getColor(R.color.fingerprint_hint_color, null));
            statusText.setText(
                    statusText.getResources().getString(R.string.touch_id_body));
            icon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    /**
     * How long a warning stays visible, and the delay before an error is reported;
     * SUCCESS_DELAY_MILLIS is the pause before a success is reported.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    private static final long SUCCESS_DELAY_MILLIS = 1300;
}
