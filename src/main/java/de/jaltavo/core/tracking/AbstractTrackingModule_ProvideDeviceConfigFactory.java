/*
 * Factory that produces a DeviceConfig by passing a context and a NotificationUtil, taken from
 * their providers, to the module's provideDeviceConfig.
 */
package de.jaltavo.core.tracking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.util.NotificationUtil;

import javax.inject.Provider;

public final class AbstractTrackingModule_ProvideDeviceConfigFactory implements Factory<DeviceConfig> {
  private final AbstractTrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationUtil> notificationUtilProvider;

  public AbstractTrackingModule_ProvideDeviceConfigFactory(
      AbstractTrackingModule module,
      Provider<Context> contextProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationUtilProvider = notificationUtilProvider;
  }

  @Override
  public DeviceConfig get() {
    // Each call queries both providers and runs the module method again, because no result is kept
    // here. A null return is rejected by checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeviceConfig(
            contextProvider.get(),
            notificationUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<DeviceConfig> create(
      AbstractTrackingModule module,
      Provider<Context> contextProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    return new AbstractTrackingModule_ProvideDeviceConfigFactory(
        module, contextProvider, notificationUtilProvider);
  }
}
