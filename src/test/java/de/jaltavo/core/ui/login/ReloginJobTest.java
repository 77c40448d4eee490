package de.jaltavo.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReloginJobTest {

    /** A request answered with the session fault opens the relogin screen; the right password logs in again. */
    @Test
    public void sessionFaultOpensReloginAndPasswordContinues() throws Exception {
        MainActivity main = AppHost.loginAs("anna.berger@example.com", "Secret123");
        // the session ends: the backend no longer knows the stored token
        UserManager userManager = PaybackCoreSdk.getInstance().getUserManager();
        User user = userManager.getUser();
        user.setToken("ended-session");
        userManager.saveUser(user);
        org.robolectric.shadows.ShadowLog.stream = System.out;

        System.out.println("SUBS " + de.greenrobot.event.EventBus.getDefault().hasSubscriberForEvent(de.jaltavo.core.events.ShowLoginDialog.class) + " " + main.isFinishing());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(MainContent.ACCOUNT_BALANCE.ordinal()).select();
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity relogin = AppHost.follow(main);
        assertEquals(CoreLoginActivity.class, relogin.getClass());
        AppHost.type(relogin, R.string.login_hint_secret, "Secret123");
        AppHost.click(relogin, R.string.general_btn_next);
        AppHost.waitFor(relogin::isFinishing);
        assertEquals(97322, shadowOf(relogin).getResultCode());
        assertNotEquals("ended-session", userManager.getUser().getToken());
    }
}
