package de.jaltavo.app.ui.accountsettings;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

/**
 * Assigns the package-private fields of AbstractAccountSettingsAdapter. Those fields must not
 * become private.
 */
public final class AbstractAccountSettingsAdapter_MembersInjector implements MembersInjector<AbstractAccountSettingsAdapter> {
  @Override
  public void injectMembers(AbstractAccountSettingsAdapter instance) {
  }
    public static void injectNetworkUtils(final AbstractAccountSettingsAdapter instance, final NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectSnackbarEventManager(final AbstractAccountSettingsAdapter instance, final SnackbarEventManager snackbarEventManager) {
        instance.snackbarEventManager = snackbarEventManager;
    }
}
