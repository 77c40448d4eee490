/*
 * Dagger Factory that combines a BackendPermissionHandler and a DevicePermissionHandler from their
 * providers into a PermissionManager via FeedModule.providePermissionManager.
 */
package de.jaltavo.core.data.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.permission.BackendPermissionHandler;
import de.jaltavo.core.data.permission.DevicePermissionHandler;
import de.jaltavo.core.data.permission.PermissionManager;

import javax.inject.Provider;

public final class FeedModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final FeedModule module;

  private final Provider<BackendPermissionHandler> backendHandlerProvider;

  private final Provider<DevicePermissionHandler> deviceHandlerProvider;

  public FeedModule_ProvidePermissionManagerFactory(
      FeedModule module,
      Provider<BackendPermissionHandler> backendHandlerProvider,
      Provider<DevicePermissionHandler> deviceHandlerProvider) {
    this.module = module;
    this.backendHandlerProvider = backendHandlerProvider;
    this.deviceHandlerProvider = deviceHandlerProvider;
  }

  @Override
  public PermissionManager get() {
    // Both handler providers are asked on every call, backend first. The module's result is
    // checked for null and not stored.
    return Preconditions.checkNotNull(
        module.providePermissionManager(backendHandlerProvider.get(), deviceHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that just calls the constructor.
   */
  public static Factory<PermissionManager> create(
      FeedModule module,
      Provider<BackendPermissionHandler> backendHandlerProvider,
      Provider<DevicePermissionHandler> deviceHandlerProvider) {
    return new FeedModule_ProvidePermissionManagerFactory(module, backendHandlerProvider, deviceHandlerProvider);
  }
}
