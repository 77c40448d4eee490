/*
 * Opens the forgot-secret screen from the login screen and checks its email check, its submit and
 * the message the login screen shows on return. The login screen starts the screen for a result;
 * the test keeps that request intent and later hands the RESULT_OK to the login screen with
 * receiveResult, as Robolectric does not route results back by itself.
 */
package de.jaltavo.core.ui.forgotsecret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotSecretJobTest {

    /** From the login screen: an empty or malformed email can't be sent; a member's email is, and the login screen confirms it. */
    @Test
    public void forgotSecretFromLoginScreen() throws Exception {
        AppHost.backend();
        Activity login = AppHost.follow(AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
        AppHost.click(login, R.string.login_btn_forgot_secret);
        // Peeked, not taken, so follow can still start the forgot screen from the same intent.
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        Activity forgot = AppHost.follow(login);
        assertEquals(ForgotSecretActivity.class, forgot.getClass());
        // With an empty alias the submit button starts disabled.
        assertFalse(AppHost.withText(forgot.getWindow().getDecorView(), forgot.getString(R.string.forgot_secret_submit)).isEnabled());

        // An address with nothing after the @ keeps submit disabled.
        AppHost.type(forgot, R.string.login_hint_alias, "anna.berger@");
        assertFalse(AppHost.withText(forgot.getWindow().getDecorView(), forgot.getString(R.string.forgot_secret_submit)).isEnabled());

        AppHost.type(forgot, R.string.login_hint_alias, "anna.berger@example.com");
        AppHost.click(forgot, R.string.forgot_secret_submit);
        AppHost.waitFor(forgot::isFinishing);
        // The screen finishes with RESULT_OK once the email is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).getResultCode());

        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null);
        // Lets the login screen handle the result before its message is checked.
        AppHost.idle();
        assertTrue(AppHost.withText(login.getWindow().getDecorView(), login.getString(R.string.payback_forgot_secret_message_success)).isShown());
    }
}
