/*
 * Creates the FingerprintManager by pulling preferences, key store, fingerprint compat manager and
 * keyguard service from their providers. It passes them to
 * FingerprintModule.provideFingerprintManager, and nothing is resolved until get is called.
 */
package de.jaltavo.core.fingerprint;

import android.app.KeyguardManager;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import java.security.KeyStore;

import javax.inject.Provider;

public final class FingerprintModule_ProvideFingerprintManagerFactory implements Factory<FingerprintManager> {
  private final FingerprintModule module;

  private final Provider<SharedPrefManager> prefManagerProvider;

  /**
   * This provider may yield null; only FingerprintManagerApi23 rejects that, in its constructor.
   */
  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<FingerprintManagerCompat> compatProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  public FingerprintModule_ProvideFingerprintManagerFactory(FingerprintModule module, Provider<SharedPrefManager> prefManagerProvider, Provider<KeyStore> keyStoreProvider, Provider<FingerprintManagerCompat> compatProvider, Provider<KeyguardManager> keyguardManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.compatProvider = compatProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
  }

  @Override
  public FingerprintManager get() {
    return provideFingerprintManager();
  }

  public FingerprintManager provideFingerprintManager() {
    // All four providers are queried on each call, in argument order, before the module picks by
    // API level; the null check never fires, since both module branches construct an object.
    return Preconditions.checkNotNull(module.provideFingerprintManager(prefManagerProvider.get(), keyStoreProvider.get(), compatProvider.get(), keyguardManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and its four providers.
   */
  public static Factory<FingerprintManager> create(FingerprintModule module, Provider<SharedPrefManager> prefManagerProvider, Provider<KeyStore> keyStoreProvider, Provider<FingerprintManagerCompat> compatProvider, Provider<KeyguardManager> keyguardManagerProvider) {
    return new FingerprintModule_ProvideFingerprintManagerFactory(module, prefManagerProvider, keyStoreProvider, compatProvider, keyguardManagerProvider);
  }
}
