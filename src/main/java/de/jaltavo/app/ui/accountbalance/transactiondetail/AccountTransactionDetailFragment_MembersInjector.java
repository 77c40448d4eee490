/*
 * Fills the five injected fields of AccountTransactionDetailFragment. injectMembers resolves four
 * providers with get() at injection time and stores the instances. The ErrorCommand provider is
 * stored as it is, so the fragment can ask it for an ErrorCommand each time an error chain is
 * built. Each static inject method sets one field, which lets callers assign a single dependency
 * directly.
 */
package de.jaltavo.app.ui.accountbalance.transactiondetail;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class AccountTransactionDetailFragment_MembersInjector implements MembersInjector<AccountTransactionDetailFragment> {
  private final Provider<TransactionOverviewManager> transactionOverviewManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * Kept as a Provider because the fragment calls get() on it each time it builds an error chain,
   * rather than holding one injected command.
   */
  private final Provider<ErrorCommand> errorCommandProvider;

  public AccountTransactionDetailFragment_MembersInjector(Provider<TransactionOverviewManager> transactionOverviewManagerProvider, Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<Gson> gsonProvider, Provider<ErrorCommand> errorCommandProvider) {
    this.transactionOverviewManagerProvider = transactionOverviewManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.gsonProvider = gsonProvider;
    this.errorCommandProvider = errorCommandProvider;
  }

  @Override
  public void injectMembers(AccountTransactionDetailFragment instance) {
    // The four get() calls run in this order on each injection; none of these fields depends on
    // another.
    injectTransactionOverviewManager(instance, transactionOverviewManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectGson(instance, gsonProvider.get());
    // Passes the provider itself rather than provider.get(), matching the fragment's
    // Provider<ErrorCommand> field.
    injectErrorCommandProvider(instance, errorCommandProvider);
  }

  public static void injectTransactionOverviewManager(AccountTransactionDetailFragment instance,
                                                      TransactionOverviewManager transactionOverviewManager) {
    instance.transactionOverviewManager = transactionOverviewManager;
  }

  public static void injectUserManager(AccountTransactionDetailFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogoutSubject(AccountTransactionDetailFragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectGson(AccountTransactionDetailFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectErrorCommandProvider(AccountTransactionDetailFragment instance,
                                                Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }
}
