/*
 * Tests the change-secret screen for the password and for the PIN. enter fills in the new value
 * and its repetition and reports whether submit is enabled. change submits and expects RESULT_OK,
 * and logsIn tries a password on a fresh login screen. Each test ends by running change with the
 * seed value on a new screen.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity;
import de.jaltavo.app.ui.login.LoginActivity;
import de.jaltavo.core.ui.widget.ProgressButtonWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the secret as Dana Fischer (only the account jobs use her); each test sets her secret back to the seed's. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSecretJobTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The mode travels as an int extra keyed by ChangeSecretMode's simple name; the tests use 1
     * for the password and 0 for the four-digit PIN.
     */
    private ChangeSecretActivity open(int mode) {
        Intent intent = new Intent(context, ChangeSecretActivity.class);
        intent.putExtra(ChangeSecretMode.class.getSimpleName(), mode);
        return AppHost.start(ChangeSecretActivity.class, intent);
    }

    private static boolean enter(Activity screen, String secret, String repetition) {
        ((EditText) screen.findViewById(R.id.new_secret_text)).setText(secret);
        ((EditText) screen.findViewById(R.id.new_secret_repeat_text)).setText(repetition);
        // Idling lets the screen react to the new text before the button state is read.
        AppHost.idle();
        return ((ProgressButtonWidget) screen.findViewById(R.id.change_secret_submit)).isButtonEnabled();
    }

    private static void change(Activity screen, String secret) throws Exception {
        assertTrue(enter(screen, secret, secret));
        AppHost.click(screen, R.string.change_secret_submit);
        AppHost.waitFor(screen::isFinishing);
        // The screen finishes when the change has been sent; RESULT_OK confirms it was accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    private static boolean shows(View view, String text) {
        return AppHost.withText(view, text) != null;
    }

    private boolean logsIn(String password) throws Exception {
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent(context, LoginActivity.class));
        AppHost.type(login, R.string.login_hint_alias, "dana.fischer@example.com");
        AppHost.type(login, R.string.login_hint_secret, password);
        AppHost.click(login, R.string.login_screen_title_login);
        String refused = context.getString(R.string.LOY_00002);
        // The wait ends on whichever comes first, the login finishing or the LOY_00002 text
        // appearing; only the first counts as logged in.
        AppHost.waitFor(() -> login.isFinishing() || shows(login.getWindow().getDecorView(), refused));
        return login.isFinishing();
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        AppHost.loginAs("dana.fischer@example.com", "Account77");
        // from the account overview's row, as the user gets there
        MyAccountOverviewActivity overview = AppHost.start(MyAccountOverviewActivity.class, MyAccountOverviewActivity.createIntent(context));
        ((View) AppHost.withText(overview.getWindow().getDecorView(), context.getString(R.string.mypayback_change_password_nav_button)).getParent())
                .performClick();
        Activity screen = AppHost.follow(overview);
        assertEquals(ChangeSecretActivity.class, screen.getClass());
        // A seven-character password leaves submit disabled.
        assertFalse(enter(screen, "Short77", "Short77"));
        change(screen, "Account88");

        assertFalse(logsIn("Account77"));
        assertTrue(logsIn("Account88"));
        // The first screen has finished, so a new one in mode 1 sets the password back.
        change(open(1), "Account77");
    }

    @Test
    public void pinMustHaveFourDigitsAndMatchItsRepetition() throws Exception {
        AppHost.loginAs("dana.fischer@example.com", "Account77");
        ChangeSecretActivity screen = open(0);
        // Three digits leave submit disabled.
        assertFalse(enter(screen, "772", "772"));
        // Two different 4-digit PINs still enable submit; the mismatch shows as an error text only
        // after the click, and the screen stays open.
        assertTrue(enter(screen, "7733", "7744"));
        AppHost.click(screen, R.string.change_secret_submit);
        assertTrue(shows(screen.getWindow().getDecorView(), context.getString(R.string.mypayback_error_passwords_not_identical)));
        assertFalse(screen.isFinishing());

        // The same screen then accepts a matching pair, and a new screen sets the PIN back.
        change(screen, "7733");
        change(open(0), "7722");
    }
}
