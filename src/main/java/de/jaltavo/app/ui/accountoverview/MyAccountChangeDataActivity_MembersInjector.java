/*
 * Dagger MembersInjector that sets the activity's snackbarHelperClass field through a static
 * helper.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class MyAccountChangeDataActivity_MembersInjector implements MembersInjector<MyAccountChangeDataActivity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public MyAccountChangeDataActivity_MembersInjector(Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  @Override
  public void injectMembers(MyAccountChangeDataActivity instance) {
    // The class is resolved from the provider on each injectMembers call.
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }


    /**
     * Public and static so that other injectors can reuse the same assignment.
     */
    public static void injectSnackbarHelperClass(
            MyAccountChangeDataActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
        instance.snackbarHelperClass = snackbarHelperClass;
    }
}
