/*
 * Dagger Factory for DevicePermissionHandler. It gathers the application Context, the database
 * persister, NotificationUtil and SharedPrefManager from providers and hands them to
 * FeedModule.provideDevicePermissionHandler.
 */
package de.jaltavo.core.data.feed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.permission.DevicePermissionHandler;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.util.NotificationUtil;

import javax.inject.Provider;

public final class FeedModule_ProvideDevicePermissionHandlerFactory implements Factory<DevicePermissionHandler> {
  private final FeedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabasePersister> persisterProvider;

  private final Provider<NotificationUtil> notificationUtilProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public FeedModule_ProvideDevicePermissionHandlerFactory(
      FeedModule module,
      Provider<Context> contextProvider,
      Provider<DatabasePersister> persisterProvider,
      Provider<NotificationUtil> notificationUtilProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.persisterProvider = persisterProvider;
    this.notificationUtilProvider = notificationUtilProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public DevicePermissionHandler get() {
    // Providers are read in constructor parameter order on every call. The result is not kept, and
    // a null return throws with the message.
    return Preconditions.checkNotNull(
        module.provideDevicePermissionHandler(contextProvider.get(), persisterProvider.get(), notificationUtilProvider.get(), sharedPrefManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same four providers and module.
   */
  public static Factory<DevicePermissionHandler> create(
      FeedModule module,
      Provider<Context> contextProvider,
      Provider<DatabasePersister> persisterProvider,
      Provider<NotificationUtil> notificationUtilProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new FeedModule_ProvideDevicePermissionHandlerFactory(module, contextProvider, persisterProvider, notificationUtilProvider, sharedPrefManagerProvider);
  }
}
