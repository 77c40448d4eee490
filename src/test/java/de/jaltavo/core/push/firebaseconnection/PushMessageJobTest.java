/*
 * Delivers coupon-assignment push messages straight to the Firebase messaging service after a real
 * login, and uses the coupon update time stored in the SDK config to tell whether a message
 * reloaded the coupons. A treatment id the app already knows leaves that time unchanged; a new one
 * moves it forward.
 */
package de.jaltavo.core.push.firebaseconnection;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;

import de.jaltavo.app.AppHost;
import de.jaltavo.core.PaybackCoreSdk;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {

    /** A coupon-assignment push naming an unknown treatment reloads the coupons in the foreground; known ones change nothing. */
    @Test
    public void couponAssignmentPushReloadsOnlyForNewTreatments() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        // Waits for the login's own coupon load, so any later change of the time can only come
        // from a push.
        AppHost.waitFor(() -> couponsLoadedAt() > 0);
        PBFirebaseMessagingService service = Robolectric.setupService(PBFirebaseMessagingService.class);

        long loaded = couponsLoadedAt();
        service.onMessageReceived(couponAssignment("1001001"));
        // No reload is expected, so there is nothing to wait for; half a second of idling lets a
        // reload run if one were started.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            AppHost.idle();
        }
        assertEquals(loaded, couponsLoadedAt());

        Thread.sleep(1000); // the stored load time counts whole seconds
        service.onMessageReceived(couponAssignment("TR-NEW-1"));
        AppHost.waitFor(() -> couponsLoadedAt() > loaded);
    }

    private static RemoteMessage couponAssignment(String treatmentId) {
        // The message carries only data entries; content holds the treatment id list and
        // reloadCouponsOnReceive as a JSON string.
        return new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("type", "couponAssignment")
                .addData("version", "1")
                .addData("content", "{\"treatmentIds\":[\"" + treatmentId + "\"],\"reloadCouponsOnReceive\":true}")
                .build();
    }

    private static long couponsLoadedAt() {
        // Falls back to epoch 0 when nothing is stored, so the first wait ends only after a real
        // load.
        return PaybackCoreSdk.getInstance().getConfig().get("COUPON_LAST_UPDATE_TIME", DateTime.class, new DateTime(0L)).getMillis();
    }
}
