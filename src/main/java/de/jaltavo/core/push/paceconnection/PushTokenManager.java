/*
 * Keeps the backend's record of this device's Firebase push token in step with the current token.
 * Refresh requests go into a subject that is debounced for five seconds. updatePushToken then
 * skips tokens equal to the one stored in shared preferences and otherwise posts them with a
 * persistent device id. Only a successful post stores the token and changes topic subscriptions,
 * so a failed upload is sent again on the next refresh.
 */
package de.jaltavo.core.push.paceconnection;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.requests.DevicePushDetailsType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetPushTokenResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.push.topics.FirebaseTopicManager;
import de.jaltavo.core.reactive.Transformers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Wrapper class to manage the connection to the push server of PACE
 */
public class PushTokenManager {

    /**
     * The keys carry the class's canonical name as a prefix, which keeps them apart from other
     * preference entries.
     */
    private static final String KEY_PUSH_TOKEN = PushTokenManager.class.getCanonicalName() + ".KEY_PUSH_TOKEN";
    private static final String KEY_PUSH_DEVICE_UUID = PushTokenManager.class.getCanonicalName() + ".KEY_PUSH_DEVICE_UUID";

    private final PublishSubject<String> tokenSubject = PublishSubject.create();
    private final SharedPrefManager sharedPrefManager;
    private final RestApiCore restApi;
    private final UserManager userManager;
    private final Context context;
    private final FirebaseTopicManager topicManager;

    public PushTokenManager(SharedPrefManager sharedPrefManager, UserManager userManager, RestApiCore restApi, Context context, FirebaseTopicManager topicManager) {
        this.sharedPrefManager = sharedPrefManager;
        this.restApi = restApi;
        this.userManager = userManager;
        this.context = context;
        this.topicManager = topicManager;

        // Example: three refreshes within five seconds produce one upload of the last token.
        // onErrorResumeNext drops each token's error so later refreshes still flow. The
        // subscription is not stored or disposed here.
        tokenSubject
                .debounce(5L, TimeUnit.SECONDS)
                .flatMap(token -> updatePushToken(token).toObservable().onErrorResumeNext(Observable.empty()))
                .subscribe(
                        pushTokenUpdateResponse -> Timber.i("PushTokenUpdate completed"),
                        throwable -> Timber.d(throwable, "Error while setting push token")
                );
    }

    /**
     * Null-safe equality where two nulls match, so unregistering with no stored token makes no
     * request.
     */
    private static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns the current Firebase push token.
     */
    public String getCurrentToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Unregister Token
     */
    public Single<Response<SetPushTokenResponse>> unregisterToken() {
        // Skips the debounce and returns a Single that the caller must subscribe to for anything
        // to be sent.
        return updatePushToken(null);
    }

    /**
     * Use to trigger retrieving the current firebase token
     */
    public void refreshPushToken() {
        String currentToken = getCurrentToken();
        // Blank tokens are never queued for upload.
        if (!StringUtils.isBlank(currentToken)) {
            tokenSubject.onNext(currentToken);
        }
    }

    /**
     * Update push token.
     *
     * @param pushToken token to set. Might be null if unregister is requested.
     */
    public Single<Response<SetPushTokenResponse>> updatePushToken(String pushToken) {

        String lastToken = sharedPrefManager.get(KEY_PUSH_TOKEN, String.class);

        if (areEqual(pushToken, lastToken)) {

            Timber.i("Push token already set to %s", pushToken);

            // Returns a successful response with an empty body object, so callers treat it like a
            // finished upload.
            return Single.just(Response.success(new SetPushTokenResponse()));

        } else {

            return sendPushToken(pushToken);

        }
    }

    /**
     * Update push token.
     *
     * @param registrationToken token to set. Might be null if unregister is requested.
     */
    private Single<Response<SetPushTokenResponse>> sendPushToken(String registrationToken) {

        // When logged out, nothing is sent or saved. A later update with the same token therefore
        // still differs from the stored one and is sent then.
        if (userManager.isLoggedIn()) {

            DevicePushDetailsType pushDetails = new DevicePushDetailsType();
            pushDetails.registrationToken = registrationToken;
            pushDetails.deviceID = getDeviceUuid();

            try {
                User user = userManager.getUser();
                // saveToken runs only after a successful response, on the io scheduler.
                return restApi.setPushToken(user.getToken(), pushDetails)
                        .compose(Transformers.<SetPushTokenResponse>withErrorHandling(context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .doOnSuccess(saveTokenResponse -> saveToken(registrationToken));
            } catch (UserMissingException exception) {
                // A logged-in state without a user object shows up as USER_NOT_SET instead of
                // throwing.
                return Single.error(new PaybackError(PaybackError.ErrorCodes.USER_NOT_SET));
            }

        } else {
            Timber.v("Unable to unregister push token because user is logged out.");
            return Single.just(Response.success(new SetPushTokenResponse()));
        }
    }


    private void saveToken(String registrationToken) {
        // A non-null token subscribes to topics and null unsubscribes, before the token is
        // persisted.
        if(registrationToken != null) {
            topicManager.subscribe();
        } else {
            topicManager.unsubscribe();
        }

        Timber.i("Push token set to %s", registrationToken);
        sharedPrefManager.put(KEY_PUSH_TOKEN, registrationToken);
    }


    private String getDeviceUuid() {

        String uuid = sharedPrefManager.get(KEY_PUSH_DEVICE_UUID, String.class);

        // The id is created once and then reused, so every upload from this installation carries
        // the same device id.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sharedPrefManager.put(KEY_PUSH_DEVICE_UUID, uuid);
        }

        return uuid;
    }
}
