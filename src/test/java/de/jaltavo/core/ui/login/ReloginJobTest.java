/*
 * Ends a logged-in session by overwriting the stored token, triggers a request, and checks that
 * the relogin screen opens and restores the session. sessionEnds is the shared step: it saves the
 * user with the token "ended-session", runs the action that makes the next request, waits for
 * MainActivity to start an activity and checks it is CoreLoginActivity. One test logs in again by
 * password. The other makes Robolectric's shadows report fingerprint hardware, a secure keyguard
 * and the permission, switches quick login on during one relogin, and completes the next one with
 * a simulated fingerprint. Both count success as the relogin's result code and a token other than
 * the ended one.
 */
package de.jaltavo.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReloginJobTest {

    /** A request answered with the session fault opens the relogin screen; the right password logs in again. */
    @Test
    public void sessionFaultOpensReloginAndPasswordContinues() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        // Selecting the account-balance tab makes the request that meets the ended session.
        Activity relogin = sessionEnds(main, () -> selectTab(main, MainContent.ACCOUNT_BALANCE));
        AppHost.type(relogin, R.string.login_hint_secret, "Secret123");
        AppHost.click(relogin, R.string.general_btn_next);
        AppHost.waitFor(relogin::isFinishing);
        // The same result code is expected from both relogin paths.
        assertEquals(97322, shadowOf(relogin).getResultCode());
        // A token other than the one set in sessionEnds shows the relogin stored a new one.
        assertNotEquals("ended-session", PaybackCoreSdk.getInstance().getUserManager().getUser().getToken());
    }

    /**
     * Fingerprint quick login (Robolectric's fingerprint and keyguard shadows as the sensor): switched on in the relogin
     * screen, the next relogin offers the fingerprint, which decrypts the stored refresh token for refreshauthentication.
     */
    @Test
    public void fingerprintQuickLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fingerprint feature, secure keyguard, detected hardware, one enrolled fingerprint
        // and the permission are all set before the login.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        // the login encrypts its refresh token for the fingerprint in the background, on the key and cipher that the
        // relogin uses too: done before the session ends, as it is long before a user's relogin
        AppHost.waitFor(() -> !PaybackCoreSdk.getInstance().getComponent().getSharedPrefManager().getOrDefault("rfrshTkn", String.class, "").isEmpty());
        Activity relogin = sessionEnds(main, () -> selectTab(main, MainContent.ACCOUNT_BALANCE));
        // Quick login is switched on before the password is submitted, in this first relogin.
        AppHost.click(relogin, R.string.login_fingerprint_switch);
        AppHost.type(relogin, R.string.login_hint_secret, "Secret123");
        AppHost.click(relogin, R.string.general_btn_next);
        AppHost.waitFor(relogin::isFinishing);
        // The relogin's result is handed to MainActivity by hand, as Robolectric does not deliver
        // activity results itself.
        shadowOf(main).receiveResult(relogin.getIntent(), shadowOf(relogin).getResultCode(), null);

        // pull to refresh on the points list
        relogin = sessionEnds(main, () -> {
            // Every TransactionFragment in the main fragment manager is refreshed, which makes the
            // next request.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TransactionFragment) {
                    ((TransactionFragment) fragment).onRefresh();
                }
            }
        });
        // A final copy, because the lambda below can't capture relogin, which is assigned more
        // than once.
        Activity fingerprintScreen = relogin;
        // the dialog listens for the sensor once it is resumed
        AppHost.waitFor(() -> {
            Fragment dialog = ((FragmentActivity) fingerprintScreen).getSupportFragmentManager().findFragmentByTag("FINGEPRINT_DIALOG_TAG");
            return dialog != null && dialog.isResumed();
        });
        // Reports a matching finger to the listener the dialog registered.
        sensor.authenticationSucceeds();
        // the dialog shows the success for a moment before it goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        AppHost.waitFor(relogin::isFinishing);
        assertEquals(97322, shadowOf(relogin).getResultCode());
        assertNotEquals("ended-session", PaybackCoreSdk.getInstance().getUserManager().getUser().getToken());
    }

    /** The backend no longer knows the stored token; the next request meets the session fault. */
    private static Activity sessionEnds(MainActivity main, Runnable nextRequest) throws Exception {
        UserManager userManager = PaybackCoreSdk.getInstance().getUserManager();
        User user = userManager.getUser();
        // The token is changed on the current user and saved, so the next request sends a token
        // the backend doesn't know.
        user.setToken("ended-session");
        userManager.saveUser(user);
        nextRequest.run();
        // The relogin screen is started from MainActivity, so its shadow is polled.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity relogin = AppHost.follow(main);
        assertEquals(CoreLoginActivity.class, relogin.getClass());
        return relogin;
    }

    private static void selectTab(MainActivity main, MainContent tab) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab.ordinal()).select();
        // Runs the work the tab selection posted on the main looper.
        AppHost.idle();
    }
}
