/*
 * Drives the login screen to a member whose login opens a consent screen, and checks both answers.
 * Disagreeing logs out: the app starts an activity whose intent is replayed into MainActivity to
 * reach a new login screen. Agreeing finishes the consent screen without logging in; the same
 * login screen then logs in on its next submit. The helper method types the credentials, submits,
 * waits for the next started activity and follows it.
 */
package de.jaltavo.core.ui.ewecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.login.LoginActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jonas lacks the EWE09 consent; this is the only test that logs him in, and it leaves his consent granted. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobTest {

    /** Login answers CDM-00010: the consent screen opens; disagree logs out, agree grants it and the next login passes. */
    @Test
    public void consentScreenDisagreeThenAgree() throws Exception {
        AppHost.backend();
        // Launching MainActivity without a user leads to the login screen, which follow returns.
        Activity login = AppHost.follow(AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
        Activity consent = logInJonas(login);
        assertEquals(EWE09Activity.class, consent.getClass());
        AppHost.click(consent, R.string.permission_ewe09_disagree);
        // The next activity is looked for on the application's shadow rather than on the consent
        // screen's.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        login = AppHost.follow(AppHost.start(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertEquals(LoginActivity.class, login.getClass());

        consent = logInJonas(login);
        AppHost.click(consent, R.string.permission_ewe09_agree);
        // The consent screen finishes after agreeing, yet the user is still logged out.
        AppHost.waitFor(consent::isFinishing);
        assertFalse(PaybackCoreSdk.getInstance().getUserManager().isLoggedIn());
        // Submitting the earlier login screen again now logs in and finishes it.
        AppHost.click(login, R.string.login_screen_title_login);
        AppHost.waitFor(login::isFinishing);
        assertTrue(PaybackCoreSdk.getInstance().getUserManager().isLoggedIn());
    }

    private static Activity logInJonas(Activity login) throws Exception {
        AppHost.type(login, R.string.login_hint_alias, "jonas.klein@example.org");
        AppHost.type(login, R.string.login_hint_secret, "Passw0rd9");
        AppHost.click(login, R.string.login_screen_title_login);
        // Peeks rather than takes, so follow can still start the activity from that intent.
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.follow(login);
    }
}
