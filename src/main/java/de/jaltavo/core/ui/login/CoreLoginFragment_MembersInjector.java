/*
 * Assigns CoreLoginFragment's network utility and environment manager from providers.
 * injectMembers calls each provider's get() once per call and writes the fields directly through
 * static setters that can also be called on their own.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class CoreLoginFragment_MembersInjector implements MembersInjector<CoreLoginFragment> {
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public CoreLoginFragment_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<CoreLoginFragment> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new CoreLoginFragment_MembersInjector(networkUtilsProvider, environmentManagerProvider);
  }

  /**
   * Only these two fields are set here; fields declared in superclasses are not touched.
   */
  @Override
  public void injectMembers(CoreLoginFragment instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  /**
   * Writes the fragment's networkUtils2 field, not a field named networkUtils.
   */
  public static void injectNetworkUtils(CoreLoginFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils2 = networkUtils;
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectEnvironmentManager(CoreLoginFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
