/*
 * Fills the ten dependency fields of a BaseLoginFragment from providers. The constructor or create
 * only stores the providers. injectMembers then calls get() on each one once, in field order, and
 * hands each value to a static injector that writes the field directly. Each static injector can
 * also be called on its own to set a single field, and all of them rely on package access to the
 * fragment's protected fields.
 */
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
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider;
  /**
   * Yields a Provider, not an ErrorCommand, so the fragment can request a command each time an
   * error needs handling.
   */
  private final Provider<Provider<ErrorCommand>> errorCommandProviderProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<LoginRequirements> loginRequirementsProvider;
  private final Provider<PushTokenManager> pushTokenManagerProvider;
  private final Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Only stores providers; no dependency is fetched until injectMembers runs.
   */
  public BaseLoginFragment_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RestApiCore> restApiProvider,
      Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider,
      Provider<Provider<ErrorCommand>> errorCommandProviderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<LoginRequirements> loginRequirementsProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.restApiProvider = restApiProvider;
    this.captchaUrlBuilderProvider = captchaUrlBuilderProvider;
    this.errorCommandProviderProvider = errorCommandProviderProvider;
    this.userManagerProvider = userManagerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.loginRequirementsProvider = loginRequirementsProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<BaseLoginFragment> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RestApiCore> restApiProvider,
      Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider,
      Provider<Provider<ErrorCommand>> errorCommandProviderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<LoginRequirements> loginRequirementsProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    return new BaseLoginFragment_MembersInjector(networkUtilsProvider, sharedPrefManagerProvider, restApiProvider, captchaUrlBuilderProvider, errorCommandProviderProvider, userManagerProvider, userContextManagerProvider, loginRequirementsProvider, pushTokenManagerProvider, fingerprintManagerProvider);
  }

  /**
   * Every get() runs anew for each injection, so an unscoped binding gives each fragment its own
   * instance.
   */
  @Override
  public void injectMembers(BaseLoginFragment instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectCaptchaUrlBuilder(instance, captchaUrlBuilderProvider.get());
    // Unwraps one level: the outer get() returns the Provider<ErrorCommand> that the fragment
    // keeps.
    injectErrorCommandProvider(instance, errorCommandProviderProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectLoginRequirements(instance, loginRequirementsProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  /**
   * Assigns without any null check; a null from a provider is stored as is.
   */
  public static void injectNetworkUtils(BaseLoginFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Sets the preference manager that login() reads the stored User from.
   */
  public static void injectSharedPrefManager(BaseLoginFragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  /**
   * Sets the REST API used by authenticate and by its retry transformer.
   */
  public static void injectRestApi(BaseLoginFragment instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }

  public static void injectCaptchaUrlBuilder(BaseLoginFragment instance, CaptchaUrlBuilder captchaUrlBuilder) {
    instance.captchaUrlBuilder = captchaUrlBuilder;
  }

  /**
   * Sets the inner provider; the fragment calls it later, during fingerprint saving and error
   * handling.
   */
  public static void injectErrorCommandProvider(BaseLoginFragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }

  /**
   * Sets the user manager used on success for saving the user and clearing consents.
   */
  public static void injectUserManager(BaseLoginFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserContextManager(BaseLoginFragment instance,
      UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  /**
   * Sets the component whose fetchRequirements must finish before login counts as successful.
   */
  public static void injectLoginRequirements(BaseLoginFragment instance,
      LoginRequirements loginRequirements) {
    instance.loginRequirements = loginRequirements;
  }

  public static void injectPushTokenManager(BaseLoginFragment instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  /**
   * Sets the fingerprint manager, which is used only on API level M and above.
   */
  public static void injectFingerprintManager(BaseLoginFragment instance,
      FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
