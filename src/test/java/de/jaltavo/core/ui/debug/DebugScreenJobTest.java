package de.jaltavo.core.ui.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.config.PaybackConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J37, started directly: the main menu's debug item stays off (NavigationHelper.isDebugMenuEnabled() is false), so no
 * user reaches the screen from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenJobTest {

    @Test
    public void hostsTheDebugScreenAndClearsTheCaches() throws Exception {
        AppHost.backend();
        DebugScreenActivityCore debug = AppHost.start(DebugScreenActivityCore.class,
                new Intent(RuntimeEnvironment.getApplication(), DebugScreenActivityCore.class));
        assertNotNull(debug.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        PaybackConfig config = PaybackCoreSdk.getInstance().getConfig();
        config.put("COUPON_LAST_UPDATE_TIME", 12345L, true);
        assertTrue(config.contains("COUPON_LAST_UPDATE_TIME"));
        debug.findViewById(R.id.debug_invalidate_cache).performClick();
        assertFalse(config.contains("COUPON_LAST_UPDATE_TIME"));
    }
}
