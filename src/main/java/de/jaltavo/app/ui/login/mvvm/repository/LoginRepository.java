/*
 * Runs the login network flow as one RxJava Single chain and records its outcome. The chain
 * authenticates with alias and secret, stores the token in a fresh User, fetches login
 * requirements, then saves the user and runs follow-up work. One User object per login call is
 * shared by the chain's lambdas, so each step sees what earlier steps wrote. Errors go either to
 * an event carrying the token or to the shared error command, and the subscription is added to
 * getDisposables.
 */
package de.jaltavo.app.ui.login.mvvm.repository;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.AuthenticateResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.events.ShowEwe09Dialog;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.login.LoginRequirements;
import de.jaltavo.core.util.ErrorCode;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

import timber.log.Timber;

public class LoginRepository extends RestApiCoreManager {

    private final LoginRequirements  loginRequirements;
    private final PushTokenManager   pushTokenManager;
    private final TransformersInjectable transformers;
    private final FingerprintManager fingerprintManager;
    private final UserManager        userManager;
    private final TrackerDelegate    trackerDelegate;

    @Inject
    public LoginRepository(final RestApiCore api, final Provider<ErrorCommand> errorCommandProvider,
                           final Gson gson, @ForApplication final Context context,
                           final LoginRequirements loginRequirements, final UserManager userManager,
                           final TrackerDelegate trackerDelegate,
                           final PushTokenManager pushTokenManager,
                           final TransformersInjectable transformers,
                           final FingerprintManager fingerprintManager) {
        super(api, errorCommandProvider, gson, context);
        this.fingerprintManager = fingerprintManager;
        this.context = context;
        this.loginRequirements = loginRequirements;
        this.userManager = userManager;
        this.trackerDelegate = trackerDelegate;
        this.pushTokenManager = pushTokenManager;
        this.transformers = transformers;
    }

    /**
     * The observer must be both SingleObserver and Disposable so that subscribeWith returns it for
     * getDisposables; DisposableSingleObserver fits.
     */
    public <T extends SingleObserver<HashMap<String, Response>> & Disposable> void login(final String alias,
                                                                                                             final String secret,
                                                                                                             final int messageRes,
                                                                                                             final T observer) {
        // Fresh per call; nothing is persisted until the final success step.
        final User user = new User();

        // Types are parsed from the raw strings and sent along with them; the two empty strings
        // are fixed extra arguments.
        final SecretType secretType = SecretType.fromString(secret);
        final AliasType aliasType = AliasType.fromString(alias);
        // storeAuthentication fills user before fetchRequirements receives it. doOnError sits
        // after flatMap, so it sees failures from both authentication and requirements, and it
        // only observes: the observer still gets onError. The last doOnSuccess runs only after the
        // requirements succeed and before the observer's onSuccess, and an exception thrown there
        // reaches the observer as onError.
        getDisposables().add(api.authenticate(alias, aliasType, secret, secretType, "", "")
                                .compose(transformers.singleTransformer())
                                .compose(transformers.withErrorHandling())
                                .doOnSuccess(response -> storeAuthentication(response, alias, aliasType, user))
                                .flatMap((Function<Response, SingleSource<HashMap<String, Response>>>) response -> loginRequirements.fetchRequirements(user, messageRes))
                                .doOnError(throwable -> {
                                    // As in BaseLoginFragment: no user is stored yet, so the consent screen gets the
                                    // new token with the event. The shared error command is told to skip the relogin
                                    // only when an error comes (set on building the chain, it stayed off after a login).
                                    if (throwable instanceof ApiError && ErrorCode.CDM00010.equals(((ApiError) throwable).getErrorCode())) {
                                        // user has a token set only if authenticate succeeded
                                        // before the failure, since setToken runs only in
                                        // storeAuthentication.
                                        EventBus.getDefault().post(new ShowEwe09Dialog(user.getToken()));
                                    } else {
                                        // Every other error goes to the error command with its
                                        // login dialog turned off.
                                        getErrorCommand().disableLoginDialog().accept(throwable);
                                    }
                                })
                                .doOnSuccess(map -> onLoginSucceeded(user, this.messageRes))
                                .subscribeWith(observer));
    }

    @SuppressWarnings("ConstantConditions")
    @TargetApi(Build.VERSION_CODES.M)
    private void storeAuthentication(final Response<AuthenticateResponse> response, final String alias, final AliasType aliasType, final User user) {
        // Fills only the in-memory user; saving waits for onLoginSucceeded.
        user.setAlias(alias, aliasType.getAliasType());
        user.setToken(response.body().token);
        // Refresh token storage is fire-and-forget: login neither waits for it nor fails with it,
        // and errors are only logged as warnings.
        if (fingerprintManager.isSupported()) {
            fingerprintManager.verifyEncrypted(response.body().refreshToken, "rfrshTkn")
                              .compose(transformers.singleTransformer())
                              .subscribe(result -> {
                                  //do nothing
                              }, error -> Timber.w(error, "Error while trying to set refresh token during login"));
        }
    }

    private void onLoginSucceeded(User user, int messageRes) {
        // Runs inside doOnSuccess, so an exception here turns the login into an error for the
        // observer; the user is saved first, then tracking, consent clearing and push token
        // refresh follow.
        userManager.saveUser(user);
        trackLoginSuccess(messageRes);
        userManager.clearEntitlementConsents();
        pushTokenManager.refreshPushToken();
    }

    private void trackLoginSuccess(final int resId) {
        // Tracks the login action with the given view id; login passes the repository's messageRes
        // field here, not its method argument.
        trackerDelegate.omnitureAction(R.string.adb_login)
                       .setViewId(resId)
                       .track();
    }
}
