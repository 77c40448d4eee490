/*
 * Wraps UtilsModule.provideNotificationUtil for Dagger. Each get() reads the Context from its
 * provider and calls the module, with no caching in the factory.
 */
package de.jaltavo.core.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideNotificationUtilFactory implements Factory {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideNotificationUtilFactory(UtilsModule module,
      Provider<Context> provider) {
    this.module = module;
    this.contextProvider = provider;
  }

  public NotificationUtil provideNotificationUtil() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideNotificationUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory<NotificationUtil>.
   */
  public static Factory<NotificationUtil> create(UtilsModule module,
      Provider<Context> provider) {
    return new UtilsModule_ProvideNotificationUtilFactory(module, provider);
  }

  @Override
  public NotificationUtil get() {
    return provideNotificationUtil();
  }
}
