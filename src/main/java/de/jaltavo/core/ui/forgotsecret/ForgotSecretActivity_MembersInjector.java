/*
 * Dagger MembersInjector for ForgotSecretActivity. Each injectMembers call takes a SnackbarHelper
 * class from the provider and assigns it to the activity's package-visible snackbarHelperClass
 * field.
 */
package de.jaltavo.core.ui.forgotsecret;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Provider;

public final class ForgotSecretActivity_MembersInjector
    implements MembersInjector<ForgotSecretActivity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public ForgotSecretActivity_MembersInjector(
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ForgotSecretActivity> create(
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    return new ForgotSecretActivity_MembersInjector(snackbarHelperClassProvider);
  }

  @Override
  public void injectMembers(ForgotSecretActivity instance) {
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }


  /**
   * Sets the field directly, which works because this class shares the activity's package;
   * injectMembers goes through here.
   */
  public static void injectSnackbarHelperClass(
      ForgotSecretActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
