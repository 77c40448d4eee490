package de.jaltavo.app.ui.accountbalance.transactiondetail;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class AccountTransactionDetailActivity_MembersInjector implements MembersInjector<AccountTransactionDetailActivity> {
  /**
   * Injects a class, not an instance. The activity hands it to addHelper to register the snackbar
   * helper.
   */
  public static void injectSnackbarHelperClass(AccountTransactionDetailActivity instance,
                                               Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
