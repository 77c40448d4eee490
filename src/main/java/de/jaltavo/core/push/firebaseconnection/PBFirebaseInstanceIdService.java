/*
 * Receives Firebase token-refresh callbacks and forwards them to PushTokenManager, which debounces
 * and uploads the token. onCreate must inject the manager from the SDK component before
 * onTokenRefresh runs, because that method uses the field directly.
 */
package de.jaltavo.core.push.firebaseconnection;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.push.paceconnection.PushTokenManager;

import javax.inject.Inject;

import timber.log.Timber;

public class PBFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject
    PushTokenManager pushTokenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        PaybackCoreSdk.getInstance().getComponent().inject(this);
        Timber.i("FirebasePushTokenRefreshService started.");
    }

    @Override
    public void onTokenRefresh() {
        Timber.d("Refreshed Push Token: %s", FirebaseInstanceId.getInstance().getToken());
        pushTokenManager.refreshPushToken();
    }
}
