/*
 * Serves the SnackbarHelper class token from HelpersModule as a Factory; it needs nothing but the
 * module.
 */
package de.jaltavo.core.ui.helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class HelpersModule_ProvideSnackbarHelperClazzFactory implements Factory
{
  private final HelpersModule module;

  public HelpersModule_ProvideSnackbarHelperClazzFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideSnackbarHelperClass();
  }

  public static Factory<Class<? extends SnackbarHelper>> create(HelpersModule module) {  
    return new HelpersModule_ProvideSnackbarHelperClazzFactory(module);
  }

  public Class<? extends SnackbarHelper> provideSnackbarHelperClass() {  
    // A module override may return a subclass type; the only check is that the returned class is
    // not null.
    return Preconditions.checkNotNull(
        module.provideSnackbarHelperClass(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
