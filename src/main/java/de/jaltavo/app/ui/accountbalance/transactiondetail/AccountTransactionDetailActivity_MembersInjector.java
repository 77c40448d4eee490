/*
 * Sets the snackbar helper class on AccountTransactionDetailActivity. injectMembers calls the
 * Provider's get() each time it runs and stores the result directly, with no Lazy wrapper. The
 * static injectSnackbarHelperClass lets a caller assign a chosen class without going through the
 * provider.
 */
package de.jaltavo.app.ui.accountbalance.transactiondetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class AccountTransactionDetailActivity_MembersInjector implements MembersInjector<AccountTransactionDetailActivity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public AccountTransactionDetailActivity_MembersInjector(Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  @Override
  public void injectMembers(AccountTransactionDetailActivity instance) {
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }

  public static void injectSnackbarHelperClass(AccountTransactionDetailActivity instance,
                                               Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
