/*
 * Fills the two injected fields of an existing GenericListFragment, the shared preferences manager
 * and the network utility. The static inject methods assign the fields directly, which compiles
 * because one field is protected and the other package-private, both reachable from this package.
 */
package de.jaltavo.app.ui.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.util.networking.NetworkUtils;

public final class GenericListFragment_MembersInjector
    implements MembersInjector<GenericListFragment> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;

  public GenericListFragment_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public void injectMembers(GenericListFragment instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    // networkUtils must be set before any list item is clicked, because the click handler of a
    // highlighted element reads it to check the offline state.
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectSharedPrefManager(
      GenericListFragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectNetworkUtils(GenericListFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
