package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class MyAccountOverviewActivity_MembersInjector implements MembersInjector<MyAccountOverviewActivity> {
  /**
   * Sets the snackbar helper class that onCreate passes to addHelper; the field must not be
   * private.
   */
  public static void injectSnackbarHelperClass(MyAccountOverviewActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
