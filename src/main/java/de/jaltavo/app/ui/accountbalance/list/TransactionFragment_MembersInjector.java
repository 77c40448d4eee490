/*
 * Assigns TransactionFragment's overview manager field from a Provider. Each run of injectMembers
 * wraps the provider in DoubleCheck.lazy, so the fragment gets a Lazy that asks the provider only
 * once, on its first get(), and caches the result. The static inject method lets a caller set any
 * Lazy directly.
 */
package de.jaltavo.app.ui.accountbalance.list;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;

public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<TransactionOverviewManager> transactionOverviewManager2Provider;

  public TransactionFragment_MembersInjector(Provider<TransactionOverviewManager> transactionOverviewManager2Provider) {
    this.transactionOverviewManager2Provider = transactionOverviewManager2Provider;
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    injectTransactionOverviewManager(instance, DoubleCheck.lazy(transactionOverviewManager2Provider));
  }

  public static void injectTransactionOverviewManager(TransactionFragment instance,
                                                      Lazy<TransactionOverviewManager> transactionOverviewManager2) {
    instance.transactionOverviewManager2 = transactionOverviewManager2;
  }
}
