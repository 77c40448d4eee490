package de.jaltavo.app.ui.util;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.util.networking.NetworkUtils;

/**
 * Writes fields directly, so sharedPrefManager and networkUtils must stay non-private and this
 * class must stay in the same package.
 */
public final class GenericListFragment_MembersInjector
    implements MembersInjector<GenericListFragment> {
  public static void injectSharedPrefManager(
      GenericListFragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectNetworkUtils(GenericListFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
