/*
 * Dagger members injector that fills the six @Inject fields of MyAccountOverviewFragment. The
 * constructor only stores one provider per field; injectMembers then asks each provider for a
 * value and writes it into the fragment through the static inject methods, in the same order as
 * the fields are declared. Whether repeated calls yield the same objects depends on how each
 * provider is scoped, not on this class.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.app.ui.accountsettings.AccountSettings;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.util.RootDetectionUtil;

public final class MyAccountOverviewFragment_MembersInjector implements MembersInjector<MyAccountOverviewFragment> {
  /**
   * Providers are held, not values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<UserManager> userManagerProvider;
  private final Provider<AccountSettings> accountSettingsProvider;
  private final Provider<RootDetectionUtil> rootDetectionUtilProvider;
  private final Provider<FingerprintManager> fingerprintManagerProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * Stores the providers without calling get(), so building the injector does not create any
   * dependency.
   */
  public MyAccountOverviewFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<AccountSettings> accountSettingsProvider, Provider<RootDetectionUtil> rootDetectionUtilProvider, Provider<FingerprintManager> fingerprintManagerProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.rootDetectionUtilProvider = rootDetectionUtilProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  /**
   * Each call fetches from every provider again and overwrites all six fields, so injecting the
   * same fragment twice replaces earlier values.
   */
  @Override
  public void injectMembers(MyAccountOverviewFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectAccountSettings(instance, accountSettingsProvider.get());
    injectRootDetectionUtil(instance, rootDetectionUtilProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

    /**
     * These static helpers assign the fragment's package-private fields directly, which is why
     * this injector lives in the fragment's own package; each one can also set a single field
     * without touching the others.
     */
    public static void injectUserManager(MyAccountOverviewFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectAccountSettings(MyAccountOverviewFragment instance, AccountSettings accountSettings) {
        instance.accountSettings = accountSettings;
    }

    public static void injectRootDetectionUtil(MyAccountOverviewFragment instance, RootDetectionUtil rootDetectionUtil) {
        instance.rootDetectionUtil = rootDetectionUtil;
    }

    public static void injectFingerprintManager(MyAccountOverviewFragment instance, FingerprintManager fingerprintManager) {
        instance.fingerprintManager = fingerprintManager;
    }

    public static void injectSharedPrefManager(MyAccountOverviewFragment instance, SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

    public static void injectLogoutSubject(MyAccountOverviewFragment instance, LogoutSubject logoutSubject) {
        instance.logoutSubject = logoutSubject;
    }
}
