/*
 * Builds ShowSnackbarEvents for API errors, error codes, plain messages and the offline case,
 * choosing the SnackbarType and the network requirement for each.
 */
package de.jaltavo.core.ui.snackbar;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.util.ErrorCode;

@Deprecated
public class SnackbarEventFactory {

    public static ShowSnackbarEvent fromApiError(Context context, ApiError error) {
        return fromErrorCode(context, error.getErrorCode());
    }

    /**
     * Uses WARNING unless the code is an address-completion error, which gets INFO; the event is
     * network-required, so it is suppressed while offline.
     */
    public static ShowSnackbarEvent fromErrorCode(Context context, ErrorCode code) {
        SnackbarType type = SnackbarType.WARNING;

        if (ErrorCode.isAddressCompletionError(code.errorCode)) {
            type = SnackbarType.INFO;
        }
        return new ShowSnackbarEvent(type, code.getMessage(context, code.errorCode), true);
    }

    public static ShowSnackbarEvent fromMessage(String message) {
        return new ShowSnackbarEvent(SnackbarType.ERROR, message);
    }

    /**
     * Not network-required; otherwise the offline check in the displayers would hide the very
     * message that reports the device is offline.
     */
    public static ShowSnackbarEvent offlineError(Context context) {
        return new ShowSnackbarEvent(SnackbarType.ERROR, context.getString(R.string.network_error_offline), false);
    }

}
