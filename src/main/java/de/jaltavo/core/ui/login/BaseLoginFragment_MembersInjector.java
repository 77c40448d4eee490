package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  public static void injectNetworkUtils(BaseLoginFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectSharedPrefManager(BaseLoginFragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectRestApi(BaseLoginFragment instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }

  public static void injectCaptchaUrlBuilder(BaseLoginFragment instance, CaptchaUrlBuilder captchaUrlBuilder) {
    instance.captchaUrlBuilder = captchaUrlBuilder;
  }

  /**
   * Stores the provider rather than an ErrorCommand; the fragment calls get() at each use.
   */
  public static void injectErrorCommandProvider(BaseLoginFragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectUserManager(BaseLoginFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserContextManager(BaseLoginFragment instance,
      UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectLoginRequirements(BaseLoginFragment instance,
      LoginRequirements loginRequirements) {
    instance.loginRequirements = loginRequirements;
  }

  public static void injectPushTokenManager(BaseLoginFragment instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectFingerprintManager(BaseLoginFragment instance,
      FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
