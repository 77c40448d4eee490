/*
 * Wraps UtilsModule.provideCouponConverter for Dagger. Each get() takes the Application from its
 * provider and builds the converter through the module, with no caching inside this factory.
 */
package de.jaltavo.core.util;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.coupon.CouponConverter;

import javax.inject.Provider;

public final class UtilsModule_ProvideCouponConverterFactory implements Factory {
  private final UtilsModule module;

  private final Provider<Application> applicationProvider;

  public UtilsModule_ProvideCouponConverterFactory(UtilsModule module,
      Provider<Application> provider) {
    this.module = module;
    this.applicationProvider = provider;
  }

  public CouponConverter provideCouponConverter() {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideCouponConverter(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, returning the typed Factory<CouponConverter>.
   */
  public static Factory<CouponConverter> create(UtilsModule module,
      Provider<Application> provider) {
    return new UtilsModule_ProvideCouponConverterFactory(module, provider);
  }

  @Override
  public CouponConverter get() {
    return provideCouponConverter();
  }
}
