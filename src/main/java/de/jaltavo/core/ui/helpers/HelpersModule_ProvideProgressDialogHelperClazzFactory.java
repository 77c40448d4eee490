/*
 * Exposes the ProgressDialogHelper class token from HelpersModule through the Factory interface;
 * there are no dependencies to fetch.
 */
package de.jaltavo.core.ui.helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.ui.progressdialog.ProgressDialogHelper;

public final class HelpersModule_ProvideProgressDialogHelperClazzFactory implements Factory
{
  private final HelpersModule module;

  public HelpersModule_ProvideProgressDialogHelperClazzFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideProgressDialogHelperClass();
  }

  public static Factory<Class<? extends ProgressDialogHelper>> create(HelpersModule module) {  
    return new HelpersModule_ProvideProgressDialogHelperClazzFactory(module);
  }

  public Class<? extends ProgressDialogHelper> provideProgressDialogHelperClass() {  
    // Whatever class the module returns, including a subclass from an overriding module, passes
    // through; only null is rejected, with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProgressDialogHelperClass(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
