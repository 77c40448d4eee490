package de.jaltavo.app.ui.main;

import dagger.MembersInjector;

import de.jaltavo.app.mobileintegration.MobileIntegrationCommandHandler;
import de.jaltavo.app.ui.interstitial.InterstitialManager;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void injectSharedPrefManager(MainActivity instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectTransactionOverviewManager(MainActivity instance, TransactionOverviewManager transactionOverviewManager) {
    instance.transactionOverviewManager = transactionOverviewManager;
  }

  public static void injectPaybackConfig(MainActivity instance, PaybackConfig paybackConfig) {
    instance.paybackConfig = paybackConfig;
  }

  public static void injectInterstitialManager(MainActivity instance,
      InterstitialManager interstitialManager) {
    instance.interstitialManager = interstitialManager;
  }

  public static void injectSnackbarHelperClass(MainActivity instance,
      Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }

  public static void injectLogoutSubject(MainActivity instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectRemoteConfigManager(MainActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectLoginUtils(MainActivity instance, LoginUtils loginUtils) {
    instance.loginUtils = loginUtils;
  }

  public static void injectMobileIntegrationCommandHandler(MainActivity instance,
      MobileIntegrationCommandHandler mobileIntegrationCommandHandler) {
    instance.mobileIntegrationCommandHandler = mobileIntegrationCommandHandler;
  }

  public static void injectRestAPICommonCore(MainActivity instance,
      RestAPICommonCore restAPICommonCore) {
    // The field is spelled restApiCommonCore while the parameter uses "API". Renaming the field
    // means changing this line too.
    instance.restApiCommonCore = restAPICommonCore;
  }
}
