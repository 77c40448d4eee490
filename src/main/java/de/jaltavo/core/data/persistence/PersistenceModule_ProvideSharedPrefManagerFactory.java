/*
 * Assembles SharedPrefManager from storage, Encryption, GsonParser and the key chain. Each is held
 * as a provider and resolved only when get() runs, so building this factory creates none of them.
 * The Crypto graph is reached twice, once through storage and once through encryption. The manager
 * therefore sees a single Crypto and key chain only if those bindings are scoped.
 */
package de.jaltavo.core.data.persistence;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefsStorage;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSharedPrefManagerFactory implements Factory<SharedPrefManager> {
  private final PersistenceModule module;

  private final Provider<SharedPrefsStorage> storageProvider;

  private final Provider<Encryption> encryptionProvider;

  private final Provider<GsonParser> parserProvider;

  private final Provider<SharedPrefsBackedKeyChain> keyChainProvider;

  public PersistenceModule_ProvideSharedPrefManagerFactory(
      PersistenceModule module,
      Provider<SharedPrefsStorage> storageProvider,
      Provider<Encryption> encryptionProvider,
      Provider<GsonParser> parserProvider,
      Provider<SharedPrefsBackedKeyChain> keyChainProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.encryptionProvider = encryptionProvider;
    this.parserProvider = parserProvider;
    this.keyChainProvider = keyChainProvider;
  }

  @Override
  public SharedPrefManager get() {
    // Providers are resolved left to right: storage, encryption, parser, key chain. Resolving
    // storage first already pulls in the Crypto and key chain it depends on. A null manager from
    // the module fails with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSharedPrefManager(storageProvider.get(), encryptionProvider.get(), parserProvider.get(), keyChainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefManager> create(
      PersistenceModule module,
      Provider<SharedPrefsStorage> storageProvider,
      Provider<Encryption> encryptionProvider,
      Provider<GsonParser> parserProvider,
      Provider<SharedPrefsBackedKeyChain> keyChainProvider) {
    // Static equivalent of the constructor; the four providers stay unresolved until get().
    return new PersistenceModule_ProvideSharedPrefManagerFactory(module, storageProvider, encryptionProvider, parserProvider, keyChainProvider);
  }
}
