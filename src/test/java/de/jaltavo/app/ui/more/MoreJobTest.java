/*
 * Opens MainActivity on MoreFragment for a logged-in user, taps each list row and checks which
 * activity it starts and, for web views, which page it requests. It then opens the first row's
 * account overview twice: once as is, and once after the shadows report a fingerprint sensor, a
 * secure keyguard and an enrolled finger. The fingerprint switch must appear only the second time,
 * and clicking it turns fingerprint login on.
 */
package de.jaltavo.app.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity;
import de.jaltavo.app.ui.contactform.ContactFormActivity;
import de.jaltavo.app.ui.legal.LegalActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.tasklist.TaskListActivity;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Arrays;
import java.util.List;

/** The More tab's rows (CountrySettingsModule) and the account overview its first row opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowOpensItsScreenAndMyAccountShowsTheOverview() throws Exception {
        // The returned screen is not used; the login only sets up the session for the More screen
        // started below.
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        MainActivity main = AppHost.start(MainActivity.class, MainActivity.createIntent(context, MoreFragment.class, null));
        ViewGroup rows = main.findViewById(R.id.ve_genericlist_container);
        // screens and pages run in parallel, one entry per row in display order. A null page means
        // the intent has no WEBVIEW_TARGET extra. For example, the row at index 3 expects
        // WebViewActivity with "FAQ".
        List<Class<?>> screens = Arrays.asList(MyAccountOverviewActivity.class, StoreLocatorActivity.class, TaskListActivity.class,
                WebViewActivity.class, WebViewActivity.class, ContactFormActivity.class, LegalActivity.class, WebViewActivity.class,
                WebViewActivity.class);
        List<String> pages = Arrays.asList(null, null, null, "FAQ", "CONTACT_PAYBACK", null, null, "IMPRINT", "APP_INFO");
        assertEquals(screens.size(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            // getNextStartedActivity consumes the intent, so each row's check sees only the intent
            // from its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            assertEquals(pages.get(i), started.getStringExtra("WEBVIEW_TARGET"));
        }

        // No fingerprint sensor: no fingerprint login row.
        rows.getChildAt(0).performClick();
        assertNull(AppHost.follow(main).findViewById(R.id.fingerprint_switch));

        // A device with a fingerprint sensor and an enrolled finger: the overview offers the fingerprint login.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // All four device conditions are set before the second click, and follow then returns the
        // newly created overview.
        sensor.setDefaultFingerprints(1);
        rows.getChildAt(0).performClick();
        Activity overview = AppHost.follow(main);
        // The card number field must show the backend's value for this user.
        assertEquals("3083421234567890", ((TextView) overview.findViewById(R.id.my_account_data_cardnumber)).getText().toString());
        Switch fingerprint = overview.findViewById(R.id.fingerprint_switch);
        assertNotNull(fingerprint);
        // Switched on: the fingerprint login is on from now on.
        fingerprint.performClick();
        // The setting is read from the core SDK's fingerprint manager, not from the system one
        // shadowed above.
        assertTrue(PaybackCoreSdk.getInstance().getComponent().getFingerprintManager().isEnabled());
    }
}
