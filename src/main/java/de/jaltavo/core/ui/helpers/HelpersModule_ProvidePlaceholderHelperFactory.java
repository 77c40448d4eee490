/*
 * Builds PlaceholderHelper on demand. It fetches the shared-preferences manager, resource helper
 * and user manager from their providers and passes them to HelpersModule.providePlaceholderHelper.
 * Nothing is cached here, so each get yields whatever the module returns for that call, which as
 * the module is written is a new instance.
 */
package de.jaltavo.core.ui.helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class HelpersModule_ProvidePlaceholderHelperFactory implements Factory
{
  private final HelpersModule module;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;
  private final Provider<UserManager> userManagerProvider;

  public HelpersModule_ProvidePlaceholderHelperFactory(
      HelpersModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public Object get() {  
    return providePlaceholderHelper();
  }

  /**
   * Only stores the module and providers; none of the providers is called until get.
   */
  public static Factory<PlaceholderHelper> create(
      HelpersModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<UserManager> userManagerProvider) {  
    return new HelpersModule_ProvidePlaceholderHelperFactory(module, sharedPrefManagerProvider, resourceHelperProvider, userManagerProvider);
  }

  public PlaceholderHelper providePlaceholderHelper() {  
    // Checked for null because the module method carries no @Nullable; a null result throws
    // NullPointerException instead of flowing into dependents.
    return Preconditions.checkNotNull(
        module.providePlaceholderHelper(sharedPrefManagerProvider.get(), resourceHelperProvider.get(), userManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
