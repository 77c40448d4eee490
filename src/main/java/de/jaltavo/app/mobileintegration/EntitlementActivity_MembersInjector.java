package de.jaltavo.app.mobileintegration;

import dagger.MembersInjector;

import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.PlaceholderHelper;

public final class EntitlementActivity_MembersInjector implements MembersInjector<EntitlementActivity> {
  public static void injectSnackbarManager(EntitlementActivity instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager2 = snackbarManager;
  }

  public static void injectLogoutSubject(EntitlementActivity instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectPlaceholderHelper(EntitlementActivity instance,
      PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
