/*
 * Follows the login-upgrade deep link after a real login and checks the page it loads and how the
 * page's closing link ends the screen. The closing link is fed straight to the WebView's client as
 * if the page had navigated to it, and the screen then finishes with RESULT_OK.
 */
package de.jaltavo.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login-upgrade link opens the environment's upgrade page, whose closing link ends the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class LoginUpgradeJobTest {

    @Test
    public void upgradePageClosesOnCloseLink() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        // The deep-link activity only hands the link on; follow starts the activity it launched.
        Activity link = AppHost.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("jaltavo://loginupgrade")));
        Activity upgrade = AppHost.follow(link);
        assertTrue(upgrade instanceof LoginUpgradeWebViewActivity);
        WebView web = upgrade.findViewById(R.id.webview);
        // The port comes from the backend.port system property, 8089 when unset, so the URL points
        // at the local backend.
        assertEquals("http://127.0.0.1:" + Integer.getInteger("backend.port", 8089) + "/web/loginupgrade", shadowOf(web).getLastLoadedUrl());
        assertEquals(upgrade.getString(R.string.login_upgrade_title), upgrade.getTitle());

        // the page's last link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jaltavo://closeloginupgrade");
        // The override finishes the screen at once; no idle is needed before checking.
        assertTrue(upgrade.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).getResultCode());
    }
}
