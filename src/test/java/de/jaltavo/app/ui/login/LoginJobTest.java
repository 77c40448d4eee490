/*
 * Exercises the login screen: a successful email and password login, validation of both fields,
 * and the backend's error for a wrong password. loginScreen starts MainActivity without a session
 * and follows it to the screen it opens. input and loginButton find views by the hint and label
 * strings the screen shows, and shows tells whether a text is visible anywhere under a root.
 */
package de.jaltavo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void emailAndPasswordLogIn() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        // The session is read from the core SDK's user manager, and the stored alias must equal
        // the typed email.
        assertTrue(PaybackCoreSdk.getInstance().getUserManager().isLoggedIn());
        assertEquals("anna.berger@example.com", PaybackCoreSdk.getInstance().getUserManager().getUser().getAlias());
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The tab bar holds one tab per MainContent constant.
        assertEquals(MainContent.values().length, tabs.getTabCount());
    }

    /** A malformed email or a password under 8 characters shows its message on leaving the field and keeps the login button off. */
    @Test
    public void malformedAliasOrShortSecretIsRefused() throws Exception {
        Activity login = loginScreen();
        // The alias goes in first and the secret second, so the alias field has already been left
        // when its error is read.
        AppHost.type(login, R.string.login_hint_alias, "anna.berger@example");
        AppHost.type(login, R.string.login_hint_secret, "Secret123");
        assertEquals(login.getString(R.string.invalid_email), String.valueOf(input(login, R.string.login_hint_alias).getError()));
        assertFalse(loginButton(login).isEnabled());

        // The order is reversed here: the seven-character secret goes in first so that its field
        // is left and shows its error.
        AppHost.type(login, R.string.login_hint_secret, "Secret1");
        AppHost.type(login, R.string.login_hint_alias, "anna.berger@example.com");
        assertEquals(login.getString(R.string.invalid_password), String.valueOf(input(login, R.string.login_hint_secret).getError()));
        assertFalse(loginButton(login).isEnabled());
    }

    @Test
    public void wrongPasswordShowsBackendFault() throws Exception {
        Activity login = loginScreen();
        AppHost.type(login, R.string.login_hint_alias, "anna.berger@example.com");
        AppHost.type(login, R.string.login_hint_secret, "Wrong1234");
        AppHost.click(login, R.string.login_screen_title_login);
        // The LOY_00002 text must appear somewhere in the login window.
        String fault = login.getString(R.string.LOY_00002);
        AppHost.waitFor(() -> shows(login.getWindow().getDecorView(), fault));
        // A refused login keeps the screen open and leaves no session.
        assertFalse(login.isFinishing());
        assertFalse(PaybackCoreSdk.getInstance().getUserManager().isLoggedIn());
    }

    private static Activity loginScreen() throws Exception {
        AppHost.backend();
        // Without a session, MainActivity starts another screen, and follow returns it as the
        // login screen.
        return AppHost.follow(AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
    }

    private static TextInputLayout input(Activity login, int hintRes) {
        // The field is matched by its hint text, so no view id is needed.
        return (TextInputLayout) AppHost.find(login.getWindow().getDecorView(),
                v -> v instanceof TextInputLayout && login.getString(hintRes).equals(String.valueOf(((TextInputLayout) v).getHint())));
    }

    private static View loginButton(Activity login) {
        return AppHost.find(login.getWindow().getDecorView(),
                v -> v instanceof Button && login.getString(R.string.login_screen_title_login).equals(String.valueOf(((TextView) v).getText())));
    }

    private static boolean shows(View root, String text) {
        // A null from withText counts as not shown.
        View view = AppHost.withText(root, text);
        return view != null && view.isShown();
    }
}
