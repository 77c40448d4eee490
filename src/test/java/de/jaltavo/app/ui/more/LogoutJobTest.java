/*
 * Logs in, logs out from the More tab and checks that the session is gone in the app and on the
 * backend, and that a restart lands on LoginActivity. The token is captured before logout so the
 * backend can still be queried with it afterwards.
 */
package de.jaltavo.app.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.login.LoginActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    /** More tab, the logout row, confirm: the user is gone and the app starts again on the login screen. */
    @Test
    public void logoutFromMoreTab() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        String token = PaybackCoreSdk.getInstance().getUserManager().getUser().getToken();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(MainContent.MORE.ordinal()).select();
        AppHost.idle();
        AppHost.click(main, R.string.more_btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The restart intent is started from the application rather than an activity, so the
        // application's shadow is polled.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(PaybackCoreSdk.getInstance().getUserManager().isLoggedIn());
        // the backend ended the session
        assertEquals("COM-00001", PaybackCoreSdk.getInstance().getRestApi().getAccountBalance(token).blockingGet().body().faultMessage.code);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Starting MainActivity with the captured restart intent must now forward to
        // LoginActivity.
        Activity relaunched = AppHost.start(MainActivity.class, restart);
        assertEquals(LoginActivity.class, AppHost.follow(relaunched).getClass());
    }
}
