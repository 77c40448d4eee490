/*
 * Dagger members injector that sets SnackbarHelper's networkUtils field from a Provider.
 * injectMembers asks the provider on each call and hands the result to the static
 * injectNetworkUtils, which writes the package-visible field directly.
 */
package de.jaltavo.core.ui.snackbar;

import dagger.MembersInjector;

import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class SnackbarHelper_MembersInjector implements MembersInjector<SnackbarHelper> {
  @Override
  public void injectMembers(SnackbarHelper instance) {
    injectNetworkUtils(instance, provider_networkUtils.get());
  }

  public static void injectNetworkUtils(SnackbarHelper instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  private final Provider<NetworkUtils> provider_networkUtils;

  public SnackbarHelper_MembersInjector(Provider<NetworkUtils> provider_networkUtils) {
    this.provider_networkUtils = provider_networkUtils;
  }
}
