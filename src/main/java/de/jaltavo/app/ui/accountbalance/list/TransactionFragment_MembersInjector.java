package de.jaltavo.app.ui.accountbalance.list;

import dagger.Lazy;
import dagger.MembersInjector;

import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;

public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  /**
   * Stores the Lazy wrapper itself. The manager is first created when the fragment calls get().
   */
  public static void injectTransactionOverviewManager(TransactionFragment instance,
                                                      Lazy<TransactionOverviewManager> transactionOverviewManager2) {
    instance.transactionOverviewManager2 = transactionOverviewManager2;
  }
}
