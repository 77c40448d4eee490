/*
 * Supplies PostDelayedHelper through the Factory interface; get goes through
 * providePostDelayedHelper, which null-checks the module result.
 */
package de.jaltavo.core.ui.helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_ProvidesPostDelayedHelperFactory implements Factory
{
  private HelpersModule module;

  public HelpersModule_ProvidesPostDelayedHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public Object get() {  
    return providePostDelayedHelper();
  }

  /**
   * Returns a helper, not a factory, taken straight from the module, so this path skips the null
   * check in providePostDelayedHelper.
   */
  public static PostDelayedHelper create(HelpersModule module) {  
    return module.providePostDelayedHelper();
  }

  public PostDelayedHelper providePostDelayedHelper() {  
    return Preconditions.checkNotNull(
        module.providePostDelayedHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
