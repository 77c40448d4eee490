/*
 * Factory that produces a TileVisibilityTrackingHelper from a context, a DeviceConfig and a
 * UserContextManager, pulled from providers and passed to the module's
 * provideTileVisibilityTrackingHelper in that order.
 */
package de.jaltavo.core.tracking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;

import javax.inject.Provider;

public final class AbstractTrackingModule_ProvideTileVisibilityTrackingHelperFactory implements Factory<TileVisibilityTrackingHelper> {
  private final AbstractTrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<UserContextManager> userContextManagerProvider;

  public AbstractTrackingModule_ProvideTileVisibilityTrackingHelperFactory(
      AbstractTrackingModule module,
      Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<UserContextManager> userContextManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.userContextManagerProvider = userContextManagerProvider;
  }

  @Override
  public TileVisibilityTrackingHelper get() {
    // Each call resolves all three providers again and runs the module method, because no instance
    // is kept here. A null result triggers a NullPointerException from checkNotNull with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideTileVisibilityTrackingHelper(
            contextProvider.get(),
            deviceConfigProvider.get(),
            userContextManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<TileVisibilityTrackingHelper> create(
      AbstractTrackingModule module,
      Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<UserContextManager> userContextManagerProvider) {
    return new AbstractTrackingModule_ProvideTileVisibilityTrackingHelperFactory(
        module, contextProvider, deviceConfigProvider, userContextManagerProvider);
  }
}
