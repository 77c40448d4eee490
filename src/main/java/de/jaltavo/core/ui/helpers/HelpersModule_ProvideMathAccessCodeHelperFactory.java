/*
 * Wraps HelpersModule.provideMathAccessCodeHelper as a factory. It holds the module and one
 * provider per argument. On each request it pulls every dependency from its provider, calls the
 * module method and rejects a null result. The class keeps no instance, so each get builds a fresh
 * helper through the module.
 */
package de.jaltavo.core.ui.helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.math.MathRestInterface;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.util.MathAccessCodeHelper;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class HelpersModule_ProvideMathAccessCodeHelperFactory implements Factory
{
  private final HelpersModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;
  private final Provider<TransformersInjectable> transformersProvider;
  private final Provider<MathRestInterface> mathRestInterfaceProvider;
  private final Provider<RequestGenerator> requestGeneratorProvider;

  public HelpersModule_ProvideMathAccessCodeHelperFactory(
      HelpersModule module,
      Provider<UserManager> userManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<MathRestInterface> mathRestInterfaceProvider,
      Provider<RequestGenerator> requestGeneratorProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
    this.transformersProvider = transformersProvider;
    this.mathRestInterfaceProvider = mathRestInterfaceProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
  }

  /**
   * Untyped entry point of the raw Factory interface; callers get an Object and must cast it to
   * MathAccessCodeHelper.
   */
  @Override
  public Object get() {  
    return provideMathAccessCodeHelper();
  }

  /**
   * Returns a new factory on every call; the providers are stored, not invoked, so no dependency
   * is built until get runs.
   */
  public static Factory<MathAccessCodeHelper> create(
      HelpersModule module,
      Provider<UserManager> userManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<MathRestInterface> mathRestInterfaceProvider,
      Provider<RequestGenerator> requestGeneratorProvider) {  
    return new HelpersModule_ProvideMathAccessCodeHelperFactory(module, userManagerProvider, placeholderHelperProvider, transformersProvider, mathRestInterfaceProvider, requestGeneratorProvider);
  }

  public MathAccessCodeHelper provideMathAccessCodeHelper() {  
    // Arguments are evaluated left to right, so the user manager is fetched first and the request
    // generator last; a null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMathAccessCodeHelper(userManagerProvider.get(), placeholderHelperProvider.get(), transformersProvider.get(), mathRestInterfaceProvider.get(), requestGeneratorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
};
