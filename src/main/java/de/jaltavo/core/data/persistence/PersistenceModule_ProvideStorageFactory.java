/*
 * Supplies SharedPrefsStorage by passing the application and the Crypto to the module. The module
 * names the store "SecureSharedPref".
 */
package de.jaltavo.core.data.persistence;

import android.app.Application;

import com.facebook.crypto.Crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefsStorage;

import javax.inject.Provider;

public final class PersistenceModule_ProvideStorageFactory implements Factory<SharedPrefsStorage> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Crypto> cryptoProvider;

  public PersistenceModule_ProvideStorageFactory(
      PersistenceModule module,
      Provider<Application> applicationProvider,
      Provider<Crypto> cryptoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public SharedPrefsStorage get() {
    // The application is resolved before the Crypto. Because the Crypto factory in turn pulls the
    // key chain, one get() here can build the whole encryption chain when nothing has been created
    // yet.
    return Preconditions.checkNotNull(
        module.provideStorage(applicationProvider.get(), cryptoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefsStorage> create(
      PersistenceModule module,
      Provider<Application> applicationProvider,
      Provider<Crypto> cryptoProvider) {
    return new PersistenceModule_ProvideStorageFactory(module, applicationProvider, cryptoProvider);
  }
}
