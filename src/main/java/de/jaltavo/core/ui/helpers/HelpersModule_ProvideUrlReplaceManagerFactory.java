/*
 * Assembles UrlReplaceManager from three collaborators. On each get it pulls MathAccessCodeHelper,
 * PlaceholderHelper and ShoppingContextHelper from their providers and passes them, in that order,
 * to HelpersModule.provideUrlReplaceManager. The providers may build their objects on the spot, so
 * one get here can lead into the PlaceholderHelper and MathAccessCodeHelper factories.
 */
package de.jaltavo.core.ui.helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.util.MathAccessCodeHelper;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.ShoppingContextHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Provider;

public final class HelpersModule_ProvideUrlReplaceManagerFactory implements Factory
{
  private final HelpersModule module;
  private final Provider<MathAccessCodeHelper> mathAccessCodeHelperProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;
  private final Provider<ShoppingContextHelper> shoppingContextHelperProvider;

  public HelpersModule_ProvideUrlReplaceManagerFactory(
      HelpersModule module,
      Provider<MathAccessCodeHelper> mathAccessCodeHelperProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider,
      Provider<ShoppingContextHelper> shoppingContextHelperProvider) {
    this.module = module;
    this.mathAccessCodeHelperProvider = mathAccessCodeHelperProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
    this.shoppingContextHelperProvider = shoppingContextHelperProvider;
  }

  /**
   * Raw Factory method returning Object; it forwards to the typed provideUrlReplaceManager.
   */
  @Override
  public Object get() {  
    return provideUrlReplaceManager();
  }

  public static Factory<UrlReplaceManager> create(
      HelpersModule module,
      Provider<MathAccessCodeHelper> mathAccessCodeHelperProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider,
      Provider<ShoppingContextHelper> shoppingContextHelperProvider) {  
    return new HelpersModule_ProvideUrlReplaceManagerFactory(module, mathAccessCodeHelperProvider, placeholderHelperProvider, shoppingContextHelperProvider);
  }

  public UrlReplaceManager provideUrlReplaceManager() {  
    // A null module result becomes a NullPointerException here, rather than a failure later when
    // URLs are replaced.
    return Preconditions.checkNotNull(
        module.provideUrlReplaceManager(mathAccessCodeHelperProvider.get(), placeholderHelperProvider.get(), shoppingContextHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
