/*
 * Handles a command that another app sends through the launching activity's intent. The intent
 * must carry a client id and an integration code, and any campaign data in its extras is saved
 * first. A command identifier that was already handled is dropped. For the authorization-code
 * command, an entitled user gets a code from the REST API, which is broadcast to the receiver
 * package named in the intent; a user without entitlement is sent to the entitlement screen
 * instead. The last handled command identifier is kept in shared preferences, which both the
 * duplicate check and the login flow change.
 */
package de.jaltavo.app.mobileintegration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

import de.jaltavo.app.R;
import de.jaltavo.app.service.operation.OperationSendAuthCode;
import de.jaltavo.core.common.LoyaltySDKConstants;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateAuthorizationCodeResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.tracking.campaigns.CampaignToTrack;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.ui.login.CoreLoginActivity;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import retrofit2.Response;

import timber.log.Timber;

public class MobileIntegrationCommandHandler {
    /**
     * Request codes for startActivityForResult, so results from the login and entitlement screens
     * can be told apart when they return to the activity.
     */
    public static final int REQ_LOGIN = 1002;
    public static final int REQ_ENTITLEMENT = 1304;

    private CampaignTrackingHelper campaignTrackingHelper;
    private UserManager userManager;
    private LogoutSubject logoutSubject;
    private RestAPICommonCore restApi;
    private SnackbarManager snackbarManager;
    private final SharedPrefManager sharedPrefManager;

    public MobileIntegrationCommandHandler(
            CampaignTrackingHelper campaignTrackingHelper,
            UserManager userManager,
            LogoutSubject logoutSubject,
            RestAPICommonCore restApi,
            SnackbarManager snackbarManager,
            SharedPrefManager sharedPrefManager) {
        this.campaignTrackingHelper = campaignTrackingHelper;
        this.userManager = userManager;
        this.logoutSubject = logoutSubject;
        this.restApi = restApi;
        this.snackbarManager = snackbarManager;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Returns true when the command was taken on: the authorization-code path was started, or PAY
     * was recognised. Returns false for a gone activity, a missing client id or code, a duplicate,
     * an unknown command or a missing user.
     */
    public boolean handleCommand(WeakReference<Activity> activity, CompositeDisposable compositeDisposable, boolean entitled, boolean isLoginAction) {
        final Activity act = activity.get();
        if (act == null) {
            return false;
        }
        Intent incomingIntent = act.getIntent();
        if (incomingIntent == null || !incomingIntent.hasExtra("clientid")) {
            return false;
        }
        // Campaign tracking runs before the integration code is checked, so campaign data is saved
        // even when no command follows.
        trackCampaign(incomingIntent.getExtras());

        final String commandString = incomingIntent.getStringExtra("integCode");
        if (commandString == null) {
            return false;
        }

        // A first-seen identifier is stored here, so the same intent delivered again returns
        // false.
        if (isDuplicateCommand(incomingIntent)) {
            return false;
        }

        try {
            // valueOf matches the enum constant name exactly and case-sensitively, so an unknown
            // name throws IllegalArgumentException, which the last catch logs.
            LoyaltySDKConstants.MobileIntegrationCommand command = LoyaltySDKConstants.MobileIntegrationCommand.valueOf(commandString);
            switch (command) {
                case AUTHORIZATIONCODE:
                    if (entitled) {
                        // getUser can throw UserMissingException, which is caught below and
                        // triggers a logout.
                        String token = userManager.getUser().getToken();
                        compositeDisposable.add(restApi
                                .createAuthorizationCode(token, incomingIntent.getStringExtra("clientid"))
                                .compose(Transformers.withErrorHandling(act.getApplicationContext()))
                                .compose(Transformers.singleTransformer())
                                .subscribe((response) -> {
                                    sendAuthCodeResult(act, incomingIntent, response);
                                }, throwable -> {
                                    // matches() needs the whole code to fit the pattern, so only
                                    // COM-00001 to COM-00005 and LOY-00243, LOY-00247 and
                                    // LOY-00248 restart login. Any other error is broadcast back,
                                    // and the activity closes.
                                    if (throwable instanceof ApiError && ((ApiError) throwable).getErrorCode().errorCode.matches("COM-0000[1-5]|LOY-0024[378]")) {
                                        startLoginFlow(act);
                                    } else {
                                        act.sendBroadcast(OperationSendAuthCode.createErrorIntent(throwable.getMessage(), incomingIntent.getStringExtra("package_3rd_party_receiver")));
                                        act.finish();
                                    }
                                }));
                    } else {
                        Intent entitlementIntent = new Intent(act, EntitlementActivity.class);
                        // All of the original extras, including clientid and integCode, are copied
                        // onto the entitlement intent.
                        entitlementIntent.putExtras(act.getIntent().getExtras());

                        // pass this flag to entitlement activity, so this activity knows if relogin is necessary
                        entitlementIntent.putExtra("showRelogin", isLoginAction);

                        act.startActivityForResult(entitlementIntent, REQ_ENTITLEMENT);
                    }
                    break;
                case PAY:
                    // PAY does nothing here; the true result leaves it to the caller.
                    return true;
                default:
                    // Reached for any other enum constant that is known but not handled by this
                    // switch.
                    snackbarManager.showSnackbarRes(SnackbarType.WARNING, R.string.sdk_error_iac_target_not_found, -1, act);
                    return false;
            }
        } catch (UserMissingException e) {
            logoutSubject.logout();
            return false;
        } catch (IllegalArgumentException e) {
            Timber.e("Unknown command: %s", commandString);
            return false;
        }
        // Only the authorization-code case gets here. Its request runs asynchronously, so true
        // means it was started, not that it finished.
        return true;
    }

    /**
     * The comparison ignores case: a stored "ABC" followed by an incoming "abc" counts as a
     * duplicate. An intent without an identifier is never a duplicate, and nothing is stored for
     * it.
     */
    private boolean isDuplicateCommand(Intent incomingIntent) {
        if (incomingIntent.getStringExtra("command_identifier") == null) {
            return false;
        }
        if (incomingIntent.getStringExtra("command_identifier")
                            .equalsIgnoreCase(sharedPrefManager.get("command_identifier", String.class))) {
            Timber.e("Command already handled: %s", incomingIntent.getStringExtra("integCode"));
            return true;
        } else {
            sharedPrefManager.put("command_identifier", (Object) incomingIntent.getStringExtra("command_identifier"));
            return false;
        }
    }

    private void startLoginFlow(Activity act) {
        // clear the stored command identifier so the command is handled again after login
        sharedPrefManager.remove("command_identifier");

        // Starts the login screen with fade animations. Its result comes back under REQ_LOGIN.
        act.startActivityForResult(CoreLoginActivity.createIntent(act, 1),
                REQ_LOGIN,
                ActivityOptionsCompat.makeCustomAnimation(act, android.R.anim.fade_in, android.R.anim.fade_out)
                                     .toBundle());
    }


    /**
     * A null body or a blank code sends an "empty code" error broadcast instead. The activity
     * finishes either way.
     */
    private void sendAuthCodeResult(Activity act, Intent incomingIntent, Response<CreateAuthorizationCodeResponse> response) {
        CreateAuthorizationCodeResponse authCodeResponse = response.body();
        if (authCodeResponse != null && !StringUtils.isBlank(authCodeResponse.authorizationCode)) {
            act.sendBroadcast(OperationSendAuthCode.createAuthCodeIntent(authCodeResponse.authorizationCode, incomingIntent.getStringExtra("package_3rd_party_receiver")));
        } else {
            act.sendBroadcast(OperationSendAuthCode.createErrorIntent("empty code", incomingIntent.getStringExtra("package_3rd_party_receiver")));
        }
        act.finish();
    }


    /**
     * Saves a campaign only when the helper finds one in the extras.
     */
    private void trackCampaign(Bundle extras) {
        CampaignToTrack campaign = campaignTrackingHelper.extractCampaignFromBundle(extras);
        if (campaign != null) {
            campaignTrackingHelper.saveCampaign(campaign);
        }
    }

}
