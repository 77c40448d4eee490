/*
 * Wraps the Crypto in the Encryption interface by resolving the Crypto provider and passing it to
 * the module, which returns a ConcealEncryption.
 */
package de.jaltavo.core.data.persistence;

import com.facebook.crypto.Crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEncryptionManagerFactory implements Factory<Encryption> {
  private final PersistenceModule module;

  private final Provider<Crypto> cryptoProvider;

  public PersistenceModule_ProvideEncryptionManagerFactory(
      PersistenceModule module,
      Provider<Crypto> cryptoProvider) {
    this.module = module;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public Encryption get() {
    // The Crypto provider is called on every get(). Whether it yields the same instance each time
    // depends on the scoping around that provider. A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEncryptionManager(cryptoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Encryption> create(
      PersistenceModule module,
      Provider<Crypto> cryptoProvider) {
    return new PersistenceModule_ProvideEncryptionManagerFactory(module, cryptoProvider);
  }
}
