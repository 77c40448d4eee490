/*
 * Turns a Throwable from a reactive call into UI reactions and tracking. process picks a branch by
 * the error's type: it posts snackbar, login, dialog or progress-hiding events on the default
 * EventBus, clears the stored token or logs out for some codes, and sends the error code through
 * the tracker with the Omniture tag. The chained setters configure one instance before it is used
 * as an error callback. setTrackingPageRes and setTrackingParams feed trackErrorCode;
 * disableLoginDialog holds only until the next ApiError, and suppressNextSnackbar only until the
 * next snackbar showSnackbar would post. toErrorCode is a static mapping to the same code strings
 * and needs no instance.
 */
package de.jaltavo.core.reactive.commands;

import android.content.Context;
import android.support.annotation.StringRes;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.data.errors.CustomError;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.events.ShowEwe09Dialog;
import de.jaltavo.core.events.ShowLoginDialog;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.HttpError;
import de.jaltavo.core.reactive.SecureLoginException;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.networking.NetworkUtils;

import java.util.concurrent.CancellationException;

import timber.log.Timber;

public class ErrorCommand extends Command<Throwable> {

    private final Context context;
    private final TrackerDelegate tracker;
    private final NetworkUtils networkUtils;
    private final SharedPrefManager sharedPrefManager;
    private final LogoutSubject logoutSubject;
    /**
     * Zero means no tracking page was set; trackErrorCode then logs an error instead of tracking.
     */
    private int trackingPageRes = 0;
    /**
     * Extra key/value strings for the tracking call; trackErrorCode appends the error code pair to
     * a new array and leaves this one unchanged.
     */
    private String[] trackingParams = new String[0];
    /**
     * Cleared by disableLoginDialog and set back to true by process after any ApiError that does
     * not end in a login dialog, so after every ApiError it is true again.
     */
    private boolean loginDialogEnabled = true;
    /**
     * Consumed by showSnackbar: the next snackbar it is asked to show is dropped and the flag is
     * cleared.
     */
    private boolean snackbarSuppressed = false;

    public ErrorCommand(Context context, TrackerDelegate tracker, NetworkUtils networkUtils, SharedPrefManager sharedPrefManager, LogoutSubject logoutSubject) {
        this.context = context;
        this.tracker = tracker;
        this.networkUtils = networkUtils;
        this.sharedPrefManager = sharedPrefManager;
        this.logoutSubject = logoutSubject;
    }

    /**
     * Maps an exception to the code string used for tracking. An ApiError yields its own code, a
     * PaybackError its code wrapped in square brackets, and an HttpError a network code chosen by
     * reason. Any other exception, or an HttpError reason outside the three cases, leaves
     * "UNKNOWN".
     */
    public static String toErrorCode(Exception e) {
        String errorCode = "UNKNOWN";

        if (e instanceof ApiError) {
            errorCode = ((ApiError) e).getErrorCode().errorCode;
        } else if (e instanceof PaybackError) {
            errorCode = "[" + ((PaybackError) e).getErrorCode() + "]";
        } else if (e instanceof HttpError) {
            HttpError httpError = (HttpError) e;
            switch (httpError.getReason()) {
                case JSON:
                    errorCode = ErrorCode.NETWORK_ERROR_INVALID_RESPONSE.errorCode;
                    break;
                case HTTP:
                    // For example, an HTTP failure with status 404 gives the status-code error
                    // code followed by "_404", the same string handleHttpError tracks when online.
                    errorCode = ErrorCode.NETWORK_ERROR_STATUSCODE.errorCode + "_" + httpError.getStatusCode();
                    break;
                case NETWORK:
                    errorCode = ErrorCode.NETWORK_ERROR_NOT_REACHABLE.errorCode;
                    break;
            }
        }

        return errorCode;
    }

    /**
     * Each setter returns this, so calls can be chained on the instance a provider hands out, as
     * the managers do in getErrorCommand().
     */
    public ErrorCommand setTrackingPageRes(@StringRes int trackingPageRes) {
        this.trackingPageRes = trackingPageRes;
        return this;
    }

    public ErrorCommand setTrackingParams(String... trackingParams) {
        this.trackingParams = trackingParams;
        return this;
    }

    public ErrorCommand disableLoginDialog() {
        this.loginDialogEnabled = false;
        return this;
    }

    public ErrorCommand suppressNextSnackbar() {
        this.snackbarSuppressed = true;
        return this;
    }

    /**
     * Every snackbar from handleHttpError and the secure-login and API branches goes through here,
     * so suppressNextSnackbar can swallow exactly one before posting resumes.
     */
    private void showSnackbar(ShowSnackbarEvent event) {
        if (snackbarSuppressed) {
            snackbarSuppressed = false;
        } else {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Result.Return is given for every HTTP, API and secure-login error and for cancellations;
     * only other throwables keep the initial Continue, after the progress dialog is hidden.
     */
    @Override
    protected Result process(Throwable throwable) {
        Result result = Result.Continue;

        if (throwable instanceof HttpError) {
            Timber.d(throwable, "could not process HTTP request");
            result = handleHttpError((HttpError) throwable);

        } else if (throwable instanceof ApiError) {
            ApiError apiError = (ApiError) throwable;
            Timber.d(apiError, "error during API request");
            // The API code is tracked before any branch below, so it is recorded whether a login
            // dialog, another dialog, a snackbar or nothing follows.
            trackErrorCode(apiError.getErrorCode().errorCode);
            // handleApiError always runs first, so a rejected token is cleared even when the login
            // dialog is disabled. Because of short-circuit evaluation, the login dialog is only
            // attempted for codes handleApiError reports as needing a new login.
            if (handleApiError(apiError) && showLoginDialogIfEnabled()) {
                return Result.Return;
            } else {
                // Reached when no login dialog was shown, either because the code needs none or
                // because it was disabled; resetting here makes disableLoginDialog apply to this
                // one error only.
                loginDialogEnabled = true;
            }
            // CDM00054 ends handling with no user-visible reaction beyond the debug log.
            if (isCdm00054Error(apiError)) {
                Timber.d(apiError, "CDM-00054 error, probably could not set it properly or SECURE_LOGIN is missing");
                return Result.Return;
            } else if (apiError.getErrorCode().equals(ErrorCode.CDM00010)) {
                EventBus.getDefault().post(new ShowEwe09Dialog());
                return Result.Return;
            } else {
                showSnackbar(SnackbarEventFactory.fromApiError(context, apiError));
                return Result.Return;
            }

        } else if (throwable instanceof SecureLoginException) {
            showSnackbar(SnackbarEventFactory.fromMessage(context.getString(R.string.login_no_secure_login)));
            result = Result.Return;

        } else {
            if (throwable instanceof PaybackError) {
                handlePaybackError((PaybackError) throwable);
            }
            // CustomError instances skip this generic log line; every other throwable in this
            // branch is logged.
            if (!(throwable instanceof CustomError)) {
                Timber.d(throwable, "unknown error occurred");
            }
            // A cancelled operation returns early, without hiding the progress dialog or showing
            // anything.
            if (throwable instanceof CancellationException) {
                return Result.Return;
            } else {
                // remove progress dialog when an exception occurs
                EventBus.getDefault().post(new HideProgressDialogEvent());
            }
        }

        return result;
    }

    /**
     * The three critical codes force a logout without a snackbar. Any other code is shown as the
     * general_error text prefixed with the code in brackets, for example "[code] " followed by
     * that text.
     */
    private Result handlePaybackError(PaybackError internalPayBackError) {
        Timber.d(internalPayBackError, "Internal App Error occurred");
        if ( internalPayBackError.getErrorCode() == PaybackError.ErrorCodes.TOKEN_MISSING.getErrorCode() ) {
            Timber.d(internalPayBackError, "Critical error, token is missing");
            logoutSubject.logout();
        } else if ( internalPayBackError.getErrorCode() == PaybackError.ErrorCodes.USER_MISSING.getErrorCode() ) {
            Timber.d(internalPayBackError, "Critical error, user is missing");
            logoutSubject.logout();
        } else if ( internalPayBackError.getErrorCode() == PaybackError.ErrorCodes.ENTITELMENTS_UPDATE_ERROR.getErrorCode() ) {
            Timber.d(internalPayBackError, "Critical error, cannot set entitelments, app usage, secure login is probably missing,aborting");
            logoutSubject.logout();
        } else if (!snackbarSuppressed){
            showSnackbar(SnackbarEventFactory.fromMessage("["+internalPayBackError.getErrorCode()+"] "+context.getString(R.string.general_error)));
        }
        return Result.Return;
    }

    private boolean isCdm00054Error(ApiError apiError) {
        return ErrorCode.CDM00054.equals(apiError.getErrorCode());
    }

    /**
     * The return value tells process whether the login dialog was requested and ApiError handling
     * should stop there.
     */
    private boolean showLoginDialogIfEnabled() {
        if (loginDialogEnabled) {
            EventBus.getDefault().post(new ShowLoginDialog());
            return true;
        }
        return false;
    }

    /**
     * send tracking event with tracked error code to omniture
     *
     * @param errorCode error code to track
     */
    private void trackErrorCode(String errorCode) {
        // A null array can reach here if setTrackingParams is called with a null array instead of
        // separate strings.
        if (trackingPageRes == 0 || trackingParams == null) {
            Timber.e("missing required parameters for tracking");
        } else {
            // Copies the params into an array two slots longer and puts "page.errorcode" and the
            // code in the last two slots; params {"a","b"} with code C become
            // {"a","b","page.errorcode",C}.
            String[] newTrackingParams = new String[trackingParams.length + 2];
            System.arraycopy(trackingParams, 0, newTrackingParams, 0, trackingParams.length);
            System.arraycopy(new String[]{"page.errorcode", errorCode}, 0, newTrackingParams, trackingParams.length, 2);
            tracker.trackAction(
                    TrackerDelegate.wrapBundle(
                            OmnitureTracker.TAG,
                            OmnitureTracker.pageActionBundle(trackingPageRes, R.string.adb_error, newTrackingParams)
                    )
            );
        }
    }

    /**
     * part of ApiError handling
     *
     * @param apiError the error from the response
     * @return true if the error code calls for a new login
     */
    private boolean handleApiError(ApiError apiError) {
        if (isDangerousError(apiError)) {
            Timber.d(apiError, "DangerousError");
        }

        // COM00001 invalidates the stored token: the User stored under key "User", or a new User
        // if there is none, is saved back with an empty token before the login dialog may be
        // shown.
        if (ErrorCode.COM00001.equals(apiError.getErrorCode())) {
            User user = sharedPrefManager.getOrDefault("User", User.class, new User());
            Timber.d(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING),"Token is wrong");
            user.setToken("");
            sharedPrefManager.put("User", user);
        }

        // String.matches needs the whole code to match, so only COM-00001 to COM-00005 and
        // LOY-00243, LOY-00247 and LOY-00248 ask for a new login.
        return apiError.getErrorCode().errorCode.matches("COM-0000[1-5]|LOY-0024[378]");
    }

    /**
     * Each known code string is used as a regular expression that must match the whole error code;
     * the result only decides whether the DangerousError line is logged.
     */
    private boolean isDangerousError(ApiError apiError) {
        return apiError.getErrorCode().errorCode.matches(ErrorCode.COM00001.errorCode) || apiError.getErrorCode().errorCode.matches(ErrorCode.EXTINT00003.errorCode) || apiError.getErrorCode().errorCode.matches(ErrorCode.EXTINT00042.errorCode);

    }

    private Result handleHttpError(HttpError httpError) {
        // The offline state takes precedence over the error's own reason, so any HttpError while
        // offline is shown and tracked as offline.
        if (networkUtils.isOffline()) {
            showSnackbar(SnackbarEventFactory.fromMessage(ErrorCode.NETWORK_ERROR_OFFLINE.getMessage(context)));
            trackErrorCode(ErrorCode.NETWORK_ERROR_OFFLINE.errorCode);

        } else {
            switch (httpError.getReason()) {
                case JSON:
                    showSnackbar(SnackbarEventFactory.fromMessage(ErrorCode.NETWORK_ERROR_INVALID_RESPONSE.getMessage(context)));
                    trackErrorCode(ErrorCode.NETWORK_ERROR_INVALID_RESPONSE.errorCode);
                    break;
                case HTTP:
                    showSnackbar(SnackbarEventFactory.fromMessage(ErrorCode.NETWORK_ERROR_STATUSCODE.getMessage(context)));
                    trackErrorCode(ErrorCode.NETWORK_ERROR_STATUSCODE.errorCode + "_" + httpError.getStatusCode());
                    break;
                case NETWORK:
                    showSnackbar(SnackbarEventFactory.fromMessage(ErrorCode.NETWORK_ERROR_NOT_REACHABLE.getMessage(context)));
                    trackErrorCode(ErrorCode.NETWORK_ERROR_NOT_REACHABLE.errorCode);
                    break;
            }
        }

        return Result.Return;
    }
}
