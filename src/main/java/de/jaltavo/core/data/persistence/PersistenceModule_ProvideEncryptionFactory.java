/*
 * Supplies the Conceal Crypto by resolving the native library and the shared-preferences key
 * chain, then handing both to the module. The key chain arrives through its own provider. Scoping
 * therefore decides whether this Crypto and SharedPrefManager share one key chain instance.
 */
package de.jaltavo.core.data.persistence;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEncryptionFactory implements Factory<Crypto> {
  private final PersistenceModule module;

  private final Provider<SystemNativeCryptoLibrary> cryptoLibraryProvider;

  private final Provider<SharedPrefsBackedKeyChain> keyChainProvider;

  public PersistenceModule_ProvideEncryptionFactory(
      PersistenceModule module,
      Provider<SystemNativeCryptoLibrary> cryptoLibraryProvider,
      Provider<SharedPrefsBackedKeyChain> keyChainProvider) {
    this.module = module;
    this.cryptoLibraryProvider = cryptoLibraryProvider;
    this.keyChainProvider = keyChainProvider;
  }

  @Override
  public Crypto get() {
    // Resolving the key chain provider may itself build the key chain from the application, so one
    // call can create several objects. A null Crypto from the module fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEncryption(cryptoLibraryProvider.get(), keyChainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Crypto> create(
      PersistenceModule module,
      Provider<SystemNativeCryptoLibrary> cryptoLibraryProvider,
      Provider<SharedPrefsBackedKeyChain> keyChainProvider) {
    // Static equivalent of the constructor; resolution is deferred to get().
    return new PersistenceModule_ProvideEncryptionFactory(module, cryptoLibraryProvider, keyChainProvider);
  }
}
