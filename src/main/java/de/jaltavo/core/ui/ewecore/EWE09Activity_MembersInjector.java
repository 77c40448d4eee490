/*
 * Dagger MembersInjector for EWE09Activity. Each injectMembers call asks the provider for a
 * SnackbarHelper class and writes it into the activity's package-visible snackbarHelperClass field
 * through injectSnackbarHelperClass, which can also be called on its own.
 */
package de.jaltavo.core.ui.ewecore;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Provider;

public final class EWE09Activity_MembersInjector implements MembersInjector<EWE09Activity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public EWE09Activity_MembersInjector(
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  public static MembersInjector<EWE09Activity> create(
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    return new EWE09Activity_MembersInjector(snackbarHelperClassProvider);
  }

  @Override
  public void injectMembers(EWE09Activity instance) {
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }


  /**
   * Writes the field directly, which works because the field is package-visible and this class
   * shares the activity's package.
   */
  public static void injectSnackbarHelperClass(
      EWE09Activity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
