/*
 * Checks PaybackConfig over SharedPreferences encrypted with Conceal. put with persistent set to
 * true writes through, so a freshly built config reads the value back. put with persistent set to
 * false keeps the value in that instance only. clear drops user data but keeps the environment
 * name. Each call to newConfig builds every part from scratch over the same preferences file,
 * which is how a new session is simulated here. EnvironmentManagerTest reuses it.
 */
package de.jaltavo.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.google.gson.Gson;

import de.jaltavo.core.data.persistence.encryption.ConcealEncryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefsStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaybackConfigTest {

    /** A fresh config over the encrypted preferences, joined as PersistenceModule and DataModule do. */
    public static PaybackConfig newConfig() {
        Application app = RuntimeEnvironment.getApplication();
        // CryptoConfig.KEY_256 selects 256-bit keys for the key chain kept in preferences.
        SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(app, CryptoConfig.KEY_256);
        Crypto crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
        GsonParser parser = new GsonParser(new Gson());
        // Every instance uses the preferences file "SecureSharedPref", so what one writes
        // persistently the next one reads.
        SharedPrefManager prefs = new SharedPrefManager(new SharedPrefsStorage(app, "SecureSharedPref", crypto), new ConcealEncryption(crypto), parser, keyChain);
        return new PaybackConfig(app, prefs, parser);
    }

    @Test
    public void persistentValuesReachDiskAndVolatileOnesStayInMemory() {
        PaybackConfig config = newConfig();
        config.put("TRANSACTIONS_UPDATE_TIME", 42L, true);
        config.put("SESSION_ONLY", "memory", false);
        assertEquals("memory", config.get("SESSION_ONLY", String.class));

        PaybackConfig nextSession = newConfig();
        assertEquals(Long.valueOf(42L), nextSession.get("TRANSACTIONS_UPDATE_TIME", Long.class));
        assertNull(nextSession.get("SESSION_ONLY", String.class));
        // The three-argument get returns the given default when the key has no value.
        assertEquals("fallback", nextSession.get("SESSION_ONLY", String.class, "fallback"));

        // Putting null persistently removes the stored value, so a new config reads null.
        nextSession.put("TRANSACTIONS_UPDATE_TIME", null, true);
        assertNull(newConfig().get("TRANSACTIONS_UPDATE_TIME", Long.class));
    }

    @Test
    public void clearKeepsTheEnvironmentButDropsUserData() {
        PaybackConfig config = newConfig();
        config.put("APPLICATION_ENVIRONMENT", "test", true);
        config.put("COUPON_LAST_UPDATE_TIME", 7L, true);
        // After clear, the same instance no longer contains the user key. The environment key
        // survives on disk, as the next config shows.
        config.clear();
        assertFalse(config.contains("COUPON_LAST_UPDATE_TIME"));

        PaybackConfig nextSession = newConfig();
        assertEquals("test", nextSession.get("APPLICATION_ENVIRONMENT", String.class));
        assertNull(nextSession.get("COUPON_LAST_UPDATE_TIME", Long.class));
        assertTrue(nextSession.contains("APPLICATION_ENVIRONMENT"));
    }
}
