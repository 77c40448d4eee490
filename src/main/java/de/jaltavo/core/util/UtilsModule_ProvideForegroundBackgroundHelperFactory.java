/*
 * Wraps UtilsModule.provideForegroundBackgroundHelper for Dagger. Each get() pulls the Application
 * from its provider and lets the module construct the helper; nothing is cached in the factory.
 */
package de.jaltavo.core.util;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideForegroundBackgroundHelperFactory implements Factory {
  private final UtilsModule module;

  private final Provider<Application> applicationProvider;

  public UtilsModule_ProvideForegroundBackgroundHelperFactory(UtilsModule module,
      Provider<Application> provider) {
    this.module = module;
    this.applicationProvider = provider;
  }

  public ForegroundBackgroundHelper provideForegroundBackgroundHelper() {
    // Throws a NullPointerException with this message if the module returns null, because the
    // provider is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideForegroundBackgroundHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory<ForegroundBackgroundHelper>.
   */
  public static Factory<ForegroundBackgroundHelper> create(UtilsModule module,
      Provider<Application> provider) {
    return new UtilsModule_ProvideForegroundBackgroundHelperFactory(module, provider);
  }

  @Override
  public ForegroundBackgroundHelper get() {
    return provideForegroundBackgroundHelper();
  }
}
