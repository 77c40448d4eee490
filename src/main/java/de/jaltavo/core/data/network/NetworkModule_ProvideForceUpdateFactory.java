/*
 * Builds ForceUpdateManager through NetworkModule.provideForceUpdate from six dependencies, each
 * held as a Provider and resolved only when an instance is requested. The constructor stores the
 * module and the providers. get() forwards to provideInstance(), which reads every provider once
 * per call in the order of the module method's parameters and rejects a null result. create() is a
 * static entry point that only calls the constructor.
 */
package de.jaltavo.core.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class NetworkModule_ProvideForceUpdateFactory implements Factory {
  /**
   * Receives the provides call; the module itself holds no state.
   */
  private final NetworkModule module;

  /**
   * Resolving this provider may build GeneralRestInterface and the Retrofit-based service behind
   * it.
   */
  private final Provider<GeneralRestApiCore> generalRestApiCoreProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<PaybackConfig> paybackConfigProvider;

  private final Provider<TrackerDelegate> trackerDelegateProvider;

  private final Provider<UserContextManager> userContextManagerProvider;

  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until provideInstance()
   * runs.
   */
  public NetworkModule_ProvideForceUpdateFactory(NetworkModule module,
      Provider<GeneralRestApiCore> generalRestApiCoreProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    this.module = module;
    this.generalRestApiCoreProvider = generalRestApiCoreProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public ForceUpdateManager provideInstance() {
    // Each provider is read exactly once per call, and nothing is cached here, so each call passes
    // freshly resolved values and returns a newly constructed ForceUpdateManager; a null result
    // from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideForceUpdate(generalRestApiCoreProvider.get(), sharedPrefManagerProvider.get(), paybackConfigProvider.get(), trackerDelegateProvider.get(), userContextManagerProvider.get(), placeholderHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForceUpdateManager> create(NetworkModule module,
      Provider<GeneralRestApiCore> generalRestApiCoreProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    // Takes the same arguments in the same order as the constructor.
    return new NetworkModule_ProvideForceUpdateFactory(module, generalRestApiCoreProvider, sharedPrefManagerProvider, paybackConfigProvider, trackerDelegateProvider, userContextManagerProvider, placeholderHelperProvider);
  }
}
