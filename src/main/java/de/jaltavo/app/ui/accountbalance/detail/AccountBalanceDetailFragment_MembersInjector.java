/*
 * Sets six fields on AccountBalanceDetailFragment. Five of them receive one instance, taken from
 * their provider during injectMembers. errorCommandProvider is passed as the Provider itself, so
 * the fragment calls get() each time it builds a subscription and gets its own ErrorCommand. Each
 * static setter writes exactly one field, and the setters do not depend on each other, so their
 * order does not matter.
 */
package de.jaltavo.app.ui.accountbalance.detail;

import dagger.MembersInjector;

import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;

import javax.inject.Provider;

public final class AccountBalanceDetailFragment_MembersInjector implements MembersInjector<AccountBalanceDetailFragment> {
  @Override
  public void injectMembers(AccountBalanceDetailFragment instance) {
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    // The provider is stored rather than resolved; loadBalance calls get() on it and sets the
    // tracking page on the result.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectSnackbarEventManager(instance, snackbarEventManagerProvider.get());
    injectTransactionOverviewManager(instance, transactionOverviewManagerProvider.get());
    // The value lands in the field named userContextManager2, even though the method is named
    // injectUserContextManager.
    injectUserContextManager(instance, userContextManager2Provider.get());
  }

  private final Provider<LogoutSubject> logoutSubjectProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ErrorCommand> errorCommandProvider;

  private final Provider<SnackbarEventManager> snackbarEventManagerProvider;

  private final Provider<TransactionOverviewManager> transactionOverviewManagerProvider;

  private final Provider<UserContextManager> userContextManager2Provider;

  /**
   * The constructor only stores the providers; none of them is called until injectMembers runs.
   */
  public AccountBalanceDetailFragment_MembersInjector(
      Provider<LogoutSubject> logoutSubjectProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<ErrorCommand> errorCommandProvider, 
      Provider<SnackbarEventManager> snackbarEventManagerProvider, 
      Provider<TransactionOverviewManager> transactionOverviewManagerProvider, 
      Provider<UserContextManager> userContextManager2Provider) {  
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.userManagerProvider = userManagerProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.transactionOverviewManagerProvider = transactionOverviewManagerProvider;
    this.userContextManager2Provider = userContextManager2Provider;
  }

  public static void injectLogoutSubject(AccountBalanceDetailFragment instance, LogoutSubject logoutSubject) {  
    instance.logoutSubject = logoutSubject;
  }

  public static void injectUserManager(AccountBalanceDetailFragment instance, UserManager userManager) {  
    instance.userManager = userManager;
  }

  public static void injectErrorCommandProvider(AccountBalanceDetailFragment instance, Provider<ErrorCommand> errorCommandProvider) {  
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectSnackbarEventManager(AccountBalanceDetailFragment instance, SnackbarEventManager snackbarEventManager) {  
    instance.snackbarEventManager = snackbarEventManager;
  }

  public static void injectTransactionOverviewManager(AccountBalanceDetailFragment instance, TransactionOverviewManager transactionOverviewManager) {  
    instance.transactionOverviewManager = transactionOverviewManager;
  }

  /**
   * Writes userContextManager2; no other setter touches that field.
   */
  public static void injectUserContextManager(AccountBalanceDetailFragment instance, UserContextManager userContextManager) {  
    instance.userContextManager2 = userContextManager;
  }
}
