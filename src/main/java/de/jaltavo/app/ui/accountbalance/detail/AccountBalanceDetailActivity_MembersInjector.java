/*
 * Fills the activity's snackbarHelperClass field. injectMembers takes one value from the stored
 * provider on every call and passes it to the static setter, which writes the field directly.
 */
package de.jaltavo.app.ui.accountbalance.detail;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Provider;

public final class AccountBalanceDetailActivity_MembersInjector implements MembersInjector<AccountBalanceDetailActivity> {
  @Override
  public void injectMembers(AccountBalanceDetailActivity instance) {
    // The provider is queried at injection time, not when the injector is built.
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }

  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public AccountBalanceDetailActivity_MembersInjector(Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {  
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  public static void injectSnackbarHelperClass(AccountBalanceDetailActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {  
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
