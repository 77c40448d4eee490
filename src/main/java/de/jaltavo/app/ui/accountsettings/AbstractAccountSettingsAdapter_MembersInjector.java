/*
 * Sets the two injected fields of AbstractAccountSettingsAdapter from providers, calling get()
 * once per field on each injectMembers call. The static setters each assign a single field
 * directly through package access.
 */
package de.jaltavo.app.ui.accountsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

public final class AbstractAccountSettingsAdapter_MembersInjector implements MembersInjector<AbstractAccountSettingsAdapter> {
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<SnackbarEventManager> snackbarEventManagerProvider;

  /**
   * Providers are stored and only read when an adapter is injected.
   */
  public AbstractAccountSettingsAdapter_MembersInjector(Provider<NetworkUtils> networkUtilsProvider, Provider<SnackbarEventManager> snackbarEventManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
  }

  @Override
  public void injectMembers(AbstractAccountSettingsAdapter instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectSnackbarEventManager(instance, snackbarEventManagerProvider.get());
  }

    /**
     * Needs no injector instance and writes the field even if it was already set.
     */
    public static void injectNetworkUtils(final AbstractAccountSettingsAdapter instance, final NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectSnackbarEventManager(final AbstractAccountSettingsAdapter instance, final SnackbarEventManager snackbarEventManager) {
        instance.snackbarEventManager = snackbarEventManager;
    }
}
