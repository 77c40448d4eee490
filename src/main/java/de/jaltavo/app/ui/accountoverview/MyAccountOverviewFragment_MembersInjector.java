package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

import de.jaltavo.app.ui.accountsettings.AccountSettings;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.util.RootDetectionUtil;

public final class MyAccountOverviewFragment_MembersInjector implements MembersInjector<MyAccountOverviewFragment> {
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
