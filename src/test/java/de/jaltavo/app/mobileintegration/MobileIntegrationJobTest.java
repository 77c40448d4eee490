/*
 * Robolectric tests that send MainActivity a partner command Intent, follow each screen it starts
 * (entitlement, relogin, consent, a later login), and check the answer. A successful answer goes
 * out as a broadcast to the receiver named in the command. A cancelled one comes back as main's
 * own activity result. Every test logs in through AppHost before starting MainActivity.
 * Robolectric does not pass results between activities, so each result is handed back by hand with
 * receiveResult, in the order the screens finish. The consent tests end with consentOff so the
 * granted consent does not carry over.
 */
package de.jaltavo.app.mobileintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.ui.login.CoreLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileIntegrationJobTest {

    /**
     * Sent as the package_3rd_party_receiver extra; the successful answer is a broadcast with this
     * string as its action.
     */
    private static final String RECEIVER = "com.example.partner.AUTH_CODE";

    /**
     * Each test passes its own identifier; sameCommandTwiceIsHandledOnce shows that a repeated
     * identifier starts nothing.
     */
    private static Intent command(String id) {
        return new Intent(Intent.ACTION_MAIN)
                .putExtra("clientid", "partner-client")
                .putExtra("integCode", "AUTHORIZATIONCODE")
                .putExtra("command_identifier", id)
                .putExtra("package_3rd_party_receiver", RECEIVER)
                .putExtra("partnerShortName", "examplepartner");
    }

    @Test
    public void partnerAppGetsAuthorizationCodeAfterConsent() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        MainActivity main = AppHost.start(MainActivity.class, command("cmd-1"));
        Activity entitlement = consent(main);
        // The entitlement's result code goes back to main, which only then asks for the code and
        // finishes.
        shadowOf(main).receiveResult(entitlement.getIntent(), shadowOf(entitlement).getResultCode(), null);
        AppHost.waitFor(main::isFinishing);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The answer is the most recent broadcast, so earlier broadcasts in the application do not
        // matter.
        Intent answer = sent.get(sent.size() - 1);
        assertEquals(RECEIVER, answer.getAction());
        assertEquals("AUTHORIZATIONCODE", answer.getStringExtra("integCode"));
        // The code itself comes from the backend, so only that it is present is checked.
        assertTrue(answer.getStringExtra("data").length() > 0);

        consentOff();
    }

    /** The session ends before the code is asked for: the login alone opens, and the code follows it. */
    @Test
    public void endedSessionAtTheCodeOpensTheLoginAlone() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        MainActivity main = AppHost.start(MainActivity.class, command("cmd-ended"));
        Activity entitlement = consent(main);

        // The stored token is replaced after the consent and before main gets the result. The code
        // request that follows then runs with a token that no longer holds.
        UserManager userManager = PaybackCoreSdk.getInstance().getUserManager();
        User user = userManager.getUser();
        user.setToken("ended-session");
        userManager.saveUser(user);
        shadowOf(main).receiveResult(entitlement.getIntent(), shadowOf(entitlement).getResultCode(), null);
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity login = AppHost.follow(main);
        assertEquals(CoreLoginActivity.class, login.getClass());
        // The login was taken by follow; nothing else is queued, so no second screen opened next
        // to it.
        assertNull(shadowOf(main).getNextStartedActivity());
        AppHost.type(login, R.string.login_hint_secret, "Secret123");
        AppHost.click(login, R.string.general_btn_next);
        AppHost.waitFor(login::isFinishing);
        // Handing main the login's result is what lets it ask for the code again and finish.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        AppHost.waitFor(main::isFinishing);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.get(sent.size() - 1).getStringExtra("data").length() > 0);

        consentOff();
    }

    @Test
    public void sameCommandTwiceIsHandledOnce() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        MainActivity first = AppHost.start(MainActivity.class, command("cmd-twice"));
        // The first command opens the entitlement screen.
        assertEquals(EntitlementActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        MainActivity second = AppHost.start(MainActivity.class, command("cmd-twice"));
        // The second start with the same identifier opens no screen.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void cancelledReloginReturnsErrorTextToCaller() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        MainActivity main = AppHost.start(MainActivity.class, command("cmd-cancel"));
        Activity entitlement = AppHost.follow(main);
        Activity relogin = AppHost.follow(entitlement);
        // Back takes both key down and key up, because the activity acts on the up of a tracked
        // down.
        relogin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        relogin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        // The result Intent is passed along here, unlike the success path, because the error text
        // travels in it.
        shadowOf(entitlement).receiveResult(relogin.getIntent(), shadowOf(relogin).getResultCode(), shadowOf(relogin).getResultIntent());
        assertTrue(entitlement.isFinishing());
        // The entitlement finished with the relogin's outcome; main gets that in turn.
        shadowOf(main).receiveResult(entitlement.getIntent(), shadowOf(entitlement).getResultCode(), shadowOf(entitlement).getResultIntent());

        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(main).getResultCode());
        // The error text reaches the caller unchanged from the relogin cancel.
        assertEquals("relogin cancel", shadowOf(main).getResultIntent().getStringExtra("errorText"));
    }

    /** The entitlement screen the command opens: the relogin it asks for, then the consent; returns it finished. */
    private static Activity consent(MainActivity main) throws Exception {
        Activity entitlement = AppHost.follow(main);
        Activity relogin = AppHost.follow(entitlement);
        AppHost.type(relogin, R.string.login_hint_secret, "Secret123");
        AppHost.click(relogin, R.string.general_btn_next);
        AppHost.waitFor(relogin::isFinishing);
        // The entitlement waits for the relogin's result before its consent button is clicked.
        shadowOf(entitlement).receiveResult(relogin.getIntent(), shadowOf(relogin).getResultCode(), null);
        AppHost.click(entitlement, R.string.entitlement_button);
        AppHost.waitFor(entitlement::isFinishing);
        return entitlement;
    }

    /** Other tests see Anna's partner consent as the seed data has it. */
    private static void consentOff() throws Exception {
        EntitlementConsentType off = new EntitlementConsentType();
        // Only the short name is set; every other field keeps its default.
        off.entitlementShortName = "INTEGRATION_OIMIKI";
        assertTrue(PaybackCoreSdk.getInstance().getRestApi().updateEntitlementConsents(
                PaybackCoreSdk.getInstance().getUserManager().getUser().getToken(), Collections.singletonList(off)).blockingGet().isSuccessful());
    }
}
