/*
 * Supplies the fingerprint objects for the core scope, each created once per scope: the Android
 * key store, the support-library fingerprint manager, the keyguard service and the
 * FingerprintManager chosen by API level.
 */
package de.jaltavo.core.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.scopes.CoreScope;

import java.security.KeyStore;
import java.security.KeyStoreException;

import timber.log.Timber;

@Module
@CoreScope
public class FingerprintModule {

    @Provides
    @CoreScope
    @Nullable
    public KeyStore getKeyStore() {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            // A missing key store type is only logged and null is returned; on API 23 and above
            // FingerprintManagerApi23 then throws NullPointerException.
            Timber.d(e);
        }
        return keyStore;
    }

    @Provides
    @CoreScope
    FingerprintManagerCompat provideFingerprintManagerCompat(@ForApplication Context context) {
        return FingerprintManagerCompat.from(context);
    }

    @Provides
    @CoreScope
    KeyguardManager provideKeyguardManager(@ForApplication Context context) {
        return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Provides
    @CoreScope
    FingerprintManager provideFingerprintManager(SharedPrefManager prefs, @Nullable KeyStore keyStore, FingerprintManagerCompat compat, KeyguardManager keyguardManager) {
        // API level alone decides the implementation; a null key store is fine on older devices,
        // as only the API 23 class uses it.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                new FingerprintManagerApi23(prefs, keyStore, compat, keyguardManager)
                : new FingerprintManagerLegacy();
    }

}
