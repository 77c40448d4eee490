package de.jaltavo.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nothing in the app starts the login upgrade; this starts it as its extras say, with the environment's upgrade page. */
@RunWith(RobolectricTestRunner.class)
public class LoginUpgradeJobTest {

    @Test
    public void upgradePageClosesOnCloseLink() throws Exception {
        AppHost.backend();
        String page = "http://127.0.0.1:" + System.getProperty("backend.port") + "/web/loginupgrade";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginUpgradeWebViewActivity.class)
                .putExtra("WEBVIEW_URL", page)
                .putExtra("WEBVIEW_TITLE", R.string.login_screen_title_login);
        Activity upgrade = AppHost.start(LoginUpgradeWebViewActivity.class, intent);
        WebView web = upgrade.findViewById(R.id.webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page's last link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jaltavo://closeloginupgrade");
        assertTrue(upgrade.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).getResultCode());
    }
}
