package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.util.networking.NetworkUtils;

public final class CoreLoginFragment_MembersInjector implements MembersInjector<CoreLoginFragment> {
  public static void injectNetworkUtils(CoreLoginFragment instance, NetworkUtils networkUtils) {
    // Fills networkUtils2, although the method is named injectNetworkUtils.
    instance.networkUtils2 = networkUtils;
  }

  public static void injectEnvironmentManager(CoreLoginFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
