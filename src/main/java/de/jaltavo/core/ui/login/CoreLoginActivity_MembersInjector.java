package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class CoreLoginActivity_MembersInjector implements MembersInjector<CoreLoginActivity> {
  public static void injectSharedPrefManager(CoreLoginActivity instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectSnackbarHelperClass(CoreLoginActivity instance,
      Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
