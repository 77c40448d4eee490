/*
 * Supplies the native crypto library object on demand by delegating to the module's provider
 * method. It has no dependencies, so only the module is held.
 */
package de.jaltavo.core.data.persistence;

import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvideCryptoLibraryFactory implements Factory<SystemNativeCryptoLibrary> {
  private final PersistenceModule module;

  public PersistenceModule_ProvideCryptoLibraryFactory(PersistenceModule module) {
    this.module = module;
  }

  @Override
  public SystemNativeCryptoLibrary get() {
    // Each call goes through the module; a null result fails here with a NullPointerException
    // carrying the message shown.
    return Preconditions.checkNotNull(
        module.provideCryptoLibrary(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemNativeCryptoLibrary> create(PersistenceModule module) {
    return new PersistenceModule_ProvideCryptoLibraryFactory(module);
  }
}
