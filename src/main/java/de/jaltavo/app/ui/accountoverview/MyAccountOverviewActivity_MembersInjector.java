/*
 * Injects the Class<? extends SnackbarHelper> from its provider into MyAccountOverviewActivity by
 * assigning the field directly.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class MyAccountOverviewActivity_MembersInjector implements MembersInjector<MyAccountOverviewActivity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public MyAccountOverviewActivity_MembersInjector(Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  @Override
  public void injectMembers(MyAccountOverviewActivity instance) {
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }

  /**
   * Requires snackbarHelperClass to be non-private, since it is assigned from this class.
   */
  public static void injectSnackbarHelperClass(MyAccountOverviewActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
