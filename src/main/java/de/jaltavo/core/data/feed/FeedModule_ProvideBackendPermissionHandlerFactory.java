/*
 * Dagger Factory that produces a BackendPermissionHandler. It pulls a RestApiCore and a
 * SharedPrefManager from their providers and passes them to
 * FeedModule.provideBackendPermissionHandler.
 */
package de.jaltavo.core.data.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.permission.BackendPermissionHandler;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Provider;

public final class FeedModule_ProvideBackendPermissionHandlerFactory implements Factory<BackendPermissionHandler> {
  private final FeedModule module;

  private final Provider<RestApiCore> coreProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public FeedModule_ProvideBackendPermissionHandlerFactory(
      FeedModule module,
      Provider<RestApiCore> coreProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public BackendPermissionHandler get() {
    // Each call asks both providers again and invokes the module anew; this class keeps no
    // instance. A null from the module fails with the shown message.
    return Preconditions.checkNotNull(
        module.provideBackendPermissionHandler(coreProvider.get(), sharedPrefManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that just calls the constructor with the same arguments.
   */
  public static Factory<BackendPermissionHandler> create(
      FeedModule module,
      Provider<RestApiCore> coreProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new FeedModule_ProvideBackendPermissionHandlerFactory(module, coreProvider, sharedPrefManagerProvider);
  }
}
