/*
 * Runs the login flow shared by login screens and leaves UI state, tracking target and error
 * details to subclasses through abstract hooks. login() loads the stored User and disables the
 * login UI. It then authenticates through RestApiCore, records alias and token on that User, hands
 * the refresh token to the fingerprint manager, and fetches login requirements before reporting
 * success. Success saves the user, tracks the action, clears entitlement consents, refreshes the
 * push token and calls onUserLoggedIn; a failure at any step goes through the command chain in
 * onLoginError. currentUser and authToken carry state from a running request into those callbacks,
 * so a second login() call replaces currentUser for callbacks still pending from the first.
 */
package de.jaltavo.core.ui.login;

import android.os.Build;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.common.internal.data.network.api.model.responses.AuthenticateResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ShowEwe09Dialog;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.ui.BaseFragmentCore;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

/**
 * Base fragment for login
 */
public abstract class BaseLoginFragment extends BaseFragmentCore {

    /**
     * Loaded at the start of each login() and changed in place by storeAuthResult; the success
     * callback saves this same instance.
     */
    private User currentUser;
    /**
     * Latest token from a successful authenticate call. It is volatile because it is written in a
     * doOnSuccess callback and read in onLoginError, which may run on other threads. It stays
     * null, or holds an earlier token, if no authentication in this fragment has succeeded.
     */
    private volatile String authToken;

    @Inject
    protected NetworkUtils networkUtils;

    @Inject
    protected SharedPrefManager sharedPrefManager;

    @Inject
    protected RestApiCore restApi;

    @Inject
    protected CaptchaUrlBuilder captchaUrlBuilder;

    @Inject
    protected Provider<ErrorCommand> errorCommandProvider;

    @Inject
    protected UserManager userManager;

    @Inject
    protected UserContextManager userContextManager;

    @Inject
    protected LoginRequirements loginRequirements;

    @Inject
    protected PushTokenManager pushTokenManager;

    @Inject
    protected FingerprintManager fingerprintManager;

    /**
     * Alias, secret, their types and the captcha id and answer go to restApi.authenticate as
     * given. Login stays disabled until onLoginSuccess, or the non-CDM00010 branch of
     * onLoginError, re-enables it.
     */
    protected void login(final String login, final AliasType aliasKey,
                         final String password, final SecretType secretKey, final String captchaId, final String captchaAnswer) {
        // Read again on each attempt, so the persisted alias and token seed the retry transformer
        // inside authenticate, with a fresh User as the fallback.
        currentUser = sharedPrefManager.getOrDefault("User", User.class, new User());
        setLoginEnabled(false);
        // The whole chain is registered through addDisposable. storeAuthResult runs inside
        // authenticate, so the user already carries the new token when the fingerprint and
        // requirements steps run.
        addDisposable(authenticate(currentUser, login, aliasKey, password, secretKey, captchaId, captchaAnswer)
                .compose(Transformers.withErrorHandling(getContext()))
                .flatMap((Function<Response<AuthenticateResponse>, SingleSource<Response<AuthenticateResponse>>>) response -> {
                    // The fingerprint save is started but not awaited; the response passes on
                    // unchanged, whatever that subscription does.
                    saveFingerprintToken(response);
                    return Single.just(response);
                })
                .flatMap((Function<Response<AuthenticateResponse>, SingleSource<?>>) response -> loginRequirements.fetchRequirements(currentUser, getLoginMode()))

                .compose(Transformers.singleTransformer())
                .subscribe(map -> {
                            // The emitted value is ignored; success is reported with the User that
                            // authenticate updated.
                            onLoginSuccess(currentUser);
                        }

                        , this::onLoginError));
    }

    /**
     * Hands the refresh token to the fingerprint manager.
     *
     * @param response response from the server
     */
    private void saveFingerprintToken(Response<AuthenticateResponse> response) {
        // is currently supported only android 6.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.fingerprintManager.isSupported()) {
                // The refresh token from the response body is stored under a fixed key string.
                // Success needs no action, and errors go to a fresh ErrorCommand set with
                // suppressNextSnackbar.
                this.fingerprintManager.verifyEncrypted(response.body().refreshToken, "rfrshTkn").subscribe(o -> {
                }, errorCommandProvider.get().suppressNextSnackbar());
            }
        }
    }

    /**
     * Authenticate user and obtain token
     */
    private Single<Response<AuthenticateResponse>> authenticate(User user,
                                                                final String alias,
                                                                final AliasType aliasKey,
                                                                final String secret,
                                                                final SecretType secretKey, String captchaID, String captchaAnswer) {
        // user.getToken() is evaluated when this chain is built, so the retry transformer gets the
        // token stored before this attempt, not the one it returns.
        return restApi.authenticate(alias, aliasKey, secret, secretKey, captchaID, captchaAnswer)
                .compose(Transformers.withErrorHandlingAndRetry(user.getToken(), restApi))
                .compose(Transformers.singleTransformer())
                .doOnSuccess(response -> storeAuthResult(response, alias, aliasKey.getAliasType(), user));
    }

    /**
     * Re-enables the login UI first, then persists the updated user before the subclass hook runs.
     */
    private void onLoginSuccess(User user) {
        setLoginEnabled(true);

        userManager.saveUser(user);

        trackLogin();

        clearUser();

        pushTokenManager.refreshPushToken();

        // Called last, after saving, tracking, consent clearing and the push token refresh have
        // been started.
        onUserLoggedIn(user);
    }

    /**
     * Despite the method name, only entitlement consents are cleared through UserManager; the
     * saved user stays.
     */
    private void clearUser() {
        userManager.clearEntitlementConsents();
    }

    private void trackLogin() {
        TrackerDelegate tracker = getTracker();
        // Nothing is tracked when the subclass supplies no tracker.
        if (tracker != null) {
            // The page action bundle uses the subclass's view id, the login string resource and an
            // empty argument array.
            tracker.trackAction(TrackerDelegate.wrapBundle(OmnitureTracker.TAG, OmnitureTracker.pageActionBundle(getOmnitureViewId(), de.jaltavo.app.R.string.adb_login, new String[0])));
        }
    }

    /**
     * Store alias and auth result
     *
     * @param response auth result
     * @param user     current user
     */
    private void storeAuthResult(Response<AuthenticateResponse> response, String alias, int aliasKey, User user) {
        // Mutates the passed user in place; onLoginSuccess later saves this same instance.
        user.setAlias(alias, aliasKey);
        user.setToken(response.body().token);
        // Kept apart from the user so onLoginError can still send the token when a later step,
        // such as the requirements fetch, fails.
        authToken = response.body().token;
    }

    /**
     * The first command handles error code CDM00010. It posts ShowEwe09Dialog with the last stored
     * token on the default EventBus, leaves login disabled and returns Result.Return. Any other
     * throwable re-enables login and yields Result.Continue. setNext places the subclass's command
     * after it and, after that, a provider-built ErrorCommand tagged with the tracking page and
     * disableLoginDialog.
     */
    protected void onLoginError(Throwable throwable) {
        new Command<Throwable>() {
            @Override
            protected Result process(Throwable throwable) {
                Result result;
                // instanceof guards the cast; equals is then called on the error code, so an
                // ApiError must carry a non-null code here.
                if ((throwable instanceof ApiError) && ((ApiError) throwable).getErrorCode().equals(ErrorCode.CDM00010)) {
                    EventBus.getDefault().post(new ShowEwe09Dialog(authToken));
                    setLoginEnabled(false);
                    result = Result.Return;
                } else {
                    setLoginEnabled(true);
                    result = Result.Continue;
                }
                return result;
            }
        }.setNext(createErrorCommand(throwable).setNext(errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId()).disableLoginDialog())).accept(throwable);
    }

    /**
     * Passed to the requirements fetch after authentication.
     */
    protected abstract int getLoginMode();

    protected abstract TrackerDelegate getTracker();

    /**
     * Called with false when a login starts or on CDM00010, and with true on success or on any
     * other error.
     */
    protected abstract void setLoginEnabled(boolean enabled);

    /**
     * Last call of a successful login; it receives the already saved user.
     */
    protected abstract void onUserLoggedIn(User user);

    /**
     * The returned command runs after the CDM00010 check and before the shared ErrorCommand.
     */
    protected abstract Command<Throwable> createErrorCommand(Throwable throwable);
}
