/*
 * Sets the LogoutSubject field on an existing EntitlementRepository. injectMembers resolves the
 * provider when it is called and passes the value to the static setter, which
 * EntitlementRepository_Factory also calls directly after construction.
 */
package de.jaltavo.app.mobileintegration;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.jaltavo.core.logout.LogoutSubject;

public final class EntitlementRepository_MembersInjector implements MembersInjector<EntitlementRepository> {
  private final Provider<LogoutSubject> logoutSubjectProvider;

  public EntitlementRepository_MembersInjector(Provider<LogoutSubject> logoutSubjectProvider) {
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  public static MembersInjector<EntitlementRepository> create(Provider<LogoutSubject> logoutSubjectProvider) {
    return new EntitlementRepository_MembersInjector(logoutSubjectProvider);
  }

  @Override
  public void injectMembers(EntitlementRepository instance) {
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

  public static void injectLogoutSubject(EntitlementRepository instance,
      LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }
}
