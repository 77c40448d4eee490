/*
 * Starts the debug screen activity directly against the backend and exercises two of its controls.
 * Clearing the cache is checked through the SDK config: a coupon update time put in before the
 * click is gone after it. Choosing the current environment's ssl-off entry is checked through the
 * environment manager, the process shadow and the alarm manager shadow; the finally block turns
 * pinning back on so the stored flag doesn't reach other tests.
 */
package de.jaltavo.core.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Process;
import android.widget.Spinner;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The debug screen, started directly: the main menu's debug item stays off (NavigationHelper.isDebugMenuEnabled() is false), so no
 * user reaches the screen from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenJobTest {

    @Test
    public void hostsTheDebugScreenAndClearsTheCaches() throws Exception {
        AppHost.backend();
        DebugScreenActivityCore debug = AppHost.start(DebugScreenActivityCore.class,
                new Intent(RuntimeEnvironment.getApplication(), DebugScreenActivityCore.class));
        // The activity puts its content into fragment_container; a fragment found there shows the
        // screen was built.
        assertNotNull(debug.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        PaybackConfig config = PaybackCoreSdk.getInstance().getConfig();
        // contains confirms the key is set before the click, so the later false shows the click
        // removed it.
        config.put("COUPON_LAST_UPDATE_TIME", 12345L, true);
        assertTrue(config.contains("COUPON_LAST_UPDATE_TIME"));
        // The key is already gone when performClick returns, without idling, so the clear runs
        // within the click.
        debug.findViewById(R.id.debug_invalidate_cache).performClick();
        assertFalse(config.contains("COUPON_LAST_UPDATE_TIME"));
    }

    /**
     * The environment spinner is hidden (GONE) by the code but keeps its listener; picking the current environment's
     * "_ssl_off" entry stores SSL pinning off and restarts the app (launch intent by alarm, process killed).
     */
    @Test
    public void sslPinningOffIsStoredAndTheAppRestarts() throws Exception {
        AppHost.backend();
        DebugScreenActivityCore debug = AppHost.start(DebugScreenActivityCore.class,
                new Intent(RuntimeEnvironment.getApplication(), DebugScreenActivityCore.class));
        EnvironmentManager environments = PaybackCoreSdk.getInstance().getComponent().getEnvironmentManager();
        // Only the ssl-off variant of the current environment is picked, so the environment name
        // must stay the same afterwards.
        String current = environments.getCurrentEnvironment().getName();
        Spinner spinner = debug.findViewById(R.id.debug_environment);
        try {
            // Scans every entry for the name built from the current environment; if none matches,
            // no selection is made and the checks below fail.
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).equals(current + "_ssl_off")) {
                    spinner.setSelection(i);
                }
            }
            // A spinner delivers its selection through a posted message, so the main looper is
            // idled before checking.
            AppHost.idle();
            assertTrue(environments.isSSLPinningDisabled());
            assertEquals(current, environments.getCurrentEnvironment().getName());
            // Robolectric records the kill instead of ending the test process.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
            // The next scheduled alarm holds a PendingIntent whose saved intent targets
            // MainActivity.
            assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                    .getSavedIntent().getComponent().getClassName());
        } finally {
            // Resets the stored flag even when an assertion above fails.
            environments.shouldDisableSSL(false);
        }
    }
}
