package de.jaltavo.core.push.firebaseconnection;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.push.messagehandling.PushMessageManager;

import javax.inject.Inject;

/**
 * Service class for incoming Firebase Push Notifications in Payback Core Lib.
 * It will dispatch all push notification received while running.
 */
public class PBFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    PushMessageManager pushMessageManager;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before any message arrives, otherwise pushMessageManager is still
        // null in onMessageReceived.
        PaybackCoreSdk.getInstance().getComponent().inject(this);
    }


    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Messages whose data lacks 'type' or 'version' are discarded by the manager and reach no
        // handler.
        pushMessageManager.dispatchMessage(message.getData());
    }
}
