package de.jaltavo.app.ui.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void emailAndPasswordLogIn() throws Exception {
        AppHost.backend();
        Activity login = AppHost.follow(AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
        AppHost.type(login, R.string.login_hint_alias, "anna.berger@example.com");
        AppHost.type(login, R.string.login_hint_secret, "Secret123");
        AppHost.click(login, R.string.login_screen_title_login);
        AppHost.waitFor(login::isFinishing);
        assertTrue(PaybackCoreSdk.getInstance().getUserManager().isLoggedIn());
    }
}
