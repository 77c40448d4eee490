/*
 * Starts the app without a session, switches the login screen to its second tab and taps the
 * new-user button. It then checks that the in-app browser hands the registration page on to the
 * system browser. The expected URL is built from the backend.port system property, so it points at
 * the backend on 127.0.0.1.
 */
package de.jaltavo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    /** Register tab, new user: the environment's registration page opens in the system browser (Remote Config default). */
    @Test
    public void newUserOpensRegistrationPage() throws Exception {
        AppHost.backend();
        Activity login = AppHost.follow(AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
        // Tab index 1 is the register tab. Idling lets the switch finish before the button is
        // found by its label.
        AppHost.first(login.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        AppHost.idle();
        AppHost.click(login, R.string.login_btn_new_user);

        Activity browser = AppHost.follow(login);
        assertEquals(InAppBrowserActivity.class, browser.getClass());
        // The in-app browser is already finishing once it has started the VIEW intent.
        assertTrue(browser.isFinishing());
        Intent view = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:" + System.getProperty("backend.port") + "/web/registration"), view.getData());
    }
}
