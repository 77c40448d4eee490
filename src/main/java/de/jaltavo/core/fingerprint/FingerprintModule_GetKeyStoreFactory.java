/*
 * Produces the key store by calling FingerprintModule.getKeyStore on each get. Unlike the other
 * providers it applies no null check, because that method may return null.
 */
package de.jaltavo.core.fingerprint;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import java.security.KeyStore;

public final class FingerprintModule_GetKeyStoreFactory implements Factory<KeyStore> {
  private final FingerprintModule module;

  public FingerprintModule_GetKeyStoreFactory(FingerprintModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public KeyStore get() {
    return getKeyStore();
  }

  @Nullable
  public KeyStore getKeyStore() {
    return module.getKeyStore();
  }

  public static Factory<KeyStore> create(FingerprintModule module) {
    return new FingerprintModule_GetKeyStoreFactory(module);
  }
}
