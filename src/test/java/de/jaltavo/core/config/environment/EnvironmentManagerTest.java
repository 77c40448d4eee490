/*
 * Checks EnvironmentManager over the app's EnvironmentProviderImpl and a config from
 * PaybackConfigTest.newConfig. The chosen environment's name is stored under
 * APPLICATION_ENVIRONMENT and read back by each new manager. An unknown stored name falls back to
 * "live" and drops the stored settings. Setting an unlisted name throws IllegalArgumentException
 * and leaves the stored choice unchanged.
 */
package de.jaltavo.core.config.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static de.jaltavo.core.config.PaybackConfigTest.newConfig;

import android.app.Application;

import de.jaltavo.app.environments.EnvironmentProviderImpl;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.interfaces.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentManagerTest {

    /** The manager over the shipped environments and the encrypted config, as CoreModule joins them. */
    private static EnvironmentManager newManager(PaybackConfig config) {
        return new EnvironmentManager(new EnvironmentProviderImpl(), config);
    }

    @Test
    public void unknownStoredNameFallsBackToLiveAndForgetsTheStoredSettings() {
        PaybackConfig config = newConfig();
        // The stored name matches none of the provided environments, and the SSL pinning flag is
        // stored alongside it.
        config.put("APPLICATION_ENVIRONMENT", "removed-environment", true);
        config.put("SSL_PINNING_OFF", true, true);

        EnvironmentManager manager = newManager(config);
        assertEquals("live", manager.getCurrentEnvironment().getName());
        // The pinning flag is discarded together with the unknown name.
        assertFalse(manager.isSSLPinningDisabled());
        // A new config reads from disk, which shows the stored name itself was removed.
        assertNull(newConfig().get("APPLICATION_ENVIRONMENT", String.class));
    }

    @Test
    public void storedEnvironmentSurvivesRestartAndPointsAtTheLocalBackend() {
        // One manager stores "test", and the next one, built over a fresh config, must read it
        // back.
        newManager(newConfig()).setCurrentEnvironment("test");

        EnvironmentManager manager = newManager(newConfig());
        Environment environment = manager.getCurrentEnvironment();
        assertEquals("test", environment.getName());
        assertTrue(manager.getNames().contains("live"));
        // Both the base URL and the feed URL of the "test" environment point at the loopback
        // address.
        assertTrue(environment.getPayback().getUrl().startsWith("http://127.0.0.1:"));
        assertTrue(environment.getPayback().getUrlFeed().startsWith("http://127.0.0.1:"));
        try {
            manager.setCurrentEnvironment("unknown");
            fail("an unlisted environment must not be stored");
        } catch (IllegalArgumentException expected) {
            // A new manager reads the stored name, which shows the failed call wrote nothing.
            assertEquals("test", newManager(newConfig()).getCurrentEnvironment().getName());
        }
    }
}
