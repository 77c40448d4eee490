/*
 * Fills NetworkChangedReceiver's injected field: injectMembers wraps the NetworkUtils provider in
 * a Lazy and stores it through the static injectNetworkUtils, which writes the package-visible
 * field directly.
 */
package de.jaltavo.app.broadcastrecievers;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class NetworkChangedReceiver_MembersInjector implements MembersInjector<NetworkChangedReceiver> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public NetworkChangedReceiver_MembersInjector(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<NetworkChangedReceiver> create(Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkChangedReceiver_MembersInjector(networkUtilsProvider);
  }

  @Override
  public void injectMembers(NetworkChangedReceiver instance) {
    // DoubleCheck.lazy creates NetworkUtils on the first get and returns that same object on later
    // gets of this Lazy.
    injectNetworkUtils(instance, DoubleCheck.lazy(networkUtilsProvider));
  }

  public static void injectNetworkUtils(NetworkChangedReceiver instance, Lazy<NetworkUtils> networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
