/*
 * Exposes UtilsModule.provideDateConverter as a Dagger Factory. With no dependencies it only needs
 * the module, and each get() calls the module method again.
 */
package de.jaltavo.core.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.util.DateConverter;

public final class UtilsModule_ProvideDateConverterFactory implements Factory {
  private final UtilsModule module;

  public UtilsModule_ProvideDateConverterFactory(UtilsModule module) {
    this.module = module;
  }

  public DateConverter provideDateConverter() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDateConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateConverter> create(UtilsModule module) {
    return new UtilsModule_ProvideDateConverterFactory(module);
  }

  @Override
  public DateConverter get() {
    return provideDateConverter();
  }
}
