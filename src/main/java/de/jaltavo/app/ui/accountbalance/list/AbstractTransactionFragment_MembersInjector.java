/*
 * Fills AbstractTransactionFragment's injected fields. userManager and logoutSubject are each
 * resolved once per injectMembers call. The ErrorCommand provider is stored as is, so
 * getErrorCommand can ask it for a fresh command, with the tracking page set, for every
 * subscription. Each setter writes one independent field, so the call order does not matter.
 */
package de.jaltavo.app.ui.accountbalance.list;

import dagger.MembersInjector;

import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

/**
 * Sets three fields; transactionOverviewManager is not among them, it comes from
 * getTransactionOverviewManager.
 */
public final class AbstractTransactionFragment_MembersInjector implements MembersInjector<AbstractTransactionFragment> {
  @Override
  public void injectMembers(AbstractTransactionFragment instance) {
    // Passing the Provider rather than an instance means loadPage, loadTransactions and the
    // balance loads each get their own ErrorCommand.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

  private final Provider<ErrorCommand> errorCommandProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * The constructor only keeps the providers; they are resolved later, inside injectMembers.
   */
  public AbstractTransactionFragment_MembersInjector(
      Provider<ErrorCommand> errorCommandProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<LogoutSubject> logoutSubjectProvider) {  
    this.errorCommandProvider = errorCommandProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  public static void injectErrorCommandProvider(AbstractTransactionFragment instance, Provider<ErrorCommand> errorCommandProvider) {  
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectUserManager(AbstractTransactionFragment instance, UserManager userManager) {  
    instance.userManager = userManager;
  }

  public static void injectLogoutSubject(AbstractTransactionFragment instance, LogoutSubject logoutSubject) {  
    instance.logoutSubject = logoutSubject;
  }
}
