/*
 * Adapts UtilsModule.provideAnimationUtil to Dagger's Factory interface. Each get() reads the
 * current Context from its provider, calls the module method and returns the result, keeping no
 * instance of its own.
 */
package de.jaltavo.core.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.ui.animation.AnimationUtil;

import javax.inject.Provider;

public final class UtilsModule_ProvideAnimationUtilFactory implements Factory {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideAnimationUtilFactory(UtilsModule module, Provider<Context> provider) {
    this.module = module;
    this.contextProvider = provider;
  }

  public AnimationUtil provideAnimationUtil() {
    // Throws a NullPointerException with this message if the module method returns null, because
    // the provider is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideAnimationUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory<AnimationUtil> for the
   * component.
   */
  public static Factory<AnimationUtil> create(UtilsModule module,
      Provider<Context> provider) {
    return new UtilsModule_ProvideAnimationUtilFactory(module, provider);
  }

  @Override
  public AnimationUtil get() {
    return provideAnimationUtil();
  }
}
