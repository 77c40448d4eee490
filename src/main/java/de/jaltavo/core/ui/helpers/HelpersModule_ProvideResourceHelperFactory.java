/*
 * Turns an application Context provider into ResourceHelper instances by calling
 * HelpersModule.provideResourceHelper on each get.
 */
package de.jaltavo.core.ui.helpers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.util.ResourceHelper;

import javax.inject.Provider;

public final class HelpersModule_ProvideResourceHelperFactory implements Factory
{
  private final HelpersModule module;
  private final Provider<Context> contextProvider;

  public HelpersModule_ProvideResourceHelperFactory(
      HelpersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {  
    return provideResourceHelper();
  }

  /**
   * Returns a fresh factory each time without invoking the context provider.
   */
  public static Factory<ResourceHelper> create(
      HelpersModule module, Provider<Context> contextProvider) {  
    return new HelpersModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public ResourceHelper provideResourceHelper() {  
    // The context is fetched from its provider on every call, not at construction, so creating the
    // factory never touches the context.
    return Preconditions.checkNotNull(
        module.provideResourceHelper(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
