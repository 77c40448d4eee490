/*
 * Supplies the key chain backed by shared preferences. It is built from the application with the
 * 256-bit key config chosen in the module.
 */
package de.jaltavo.core.data.persistence;

import android.app.Application;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEncryptionPrefsKeyChainFactory implements Factory<SharedPrefsBackedKeyChain> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvideEncryptionPrefsKeyChainFactory(
      PersistenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPrefsBackedKeyChain get() {
    // The application provider is read per call. This key chain is the root of the encryption
    // graph: both the Crypto factory and the SharedPrefManager factory hold a provider for it.
    return Preconditions.checkNotNull(
        module.provideEncryptionPrefsKeyChain(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefsBackedKeyChain> create(
      PersistenceModule module,
      Provider<Application> applicationProvider) {
    // Static equivalent of the constructor; nothing is built until get().
    return new PersistenceModule_ProvideEncryptionPrefsKeyChainFactory(module, applicationProvider);
  }
}
