/*
 * Dagger MembersInjector for AbstractForgotSecretFragment. It keeps one provider per injectable
 * field and, in injectMembers, reads each provider once and assigns the result. The static inject
 * methods set single fields directly, which the package-visible fields and shared package allow.
 */
package de.jaltavo.core.ui.forgotsecret;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class AbstractForgotSecretFragment_MembersInjector
    implements MembersInjector<AbstractForgotSecretFragment> {
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider;
  /**
   * Supplies the Provider itself, so the fragment calls get on it for each failed request instead
   * of holding a single ErrorCommand.
   */
  private final Provider<Provider<ErrorCommand>> errorCommandProviderProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers.
   */
  public AbstractForgotSecretFragment_MembersInjector(
      Provider<UserContextManager> userContextManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<RestApiCore> restApiProvider,
      Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider,
      Provider<Provider<ErrorCommand>> errorCommandProviderProvider) {
    this.userContextManagerProvider = userContextManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.restApiProvider = restApiProvider;
    this.captchaUrlBuilderProvider = captchaUrlBuilderProvider;
    this.errorCommandProviderProvider = errorCommandProviderProvider;
  }

  /**
   * Factory taking the same five providers in the same order as the constructor.
   */
  public static MembersInjector<AbstractForgotSecretFragment> create(
      Provider<UserContextManager> userContextManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<RestApiCore> restApiProvider,
      Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider,
      Provider<Provider<ErrorCommand>> errorCommandProviderProvider) {
    return new AbstractForgotSecretFragment_MembersInjector(userContextManagerProvider, trackerDelegateProvider, restApiProvider, captchaUrlBuilderProvider, errorCommandProviderProvider);
  }

  @Override
  public void injectMembers(AbstractForgotSecretFragment instance) {
    // Fields are set in declaration order; each call queries all five providers again, so repeated
    // injection reassigns every field.
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectRestApi(instance, restApiProvider.get());
    // captchaUrlBuilder turns a loaded captcha into the image URL the fragment displays.
    injectCaptchaUrlBuilder(instance, captchaUrlBuilderProvider.get());
    injectErrorCommandProvider(instance, errorCommandProviderProvider.get());
  }


  public static void injectUserContextManager(
      AbstractForgotSecretFragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectTrackerDelegate(
      AbstractForgotSecretFragment instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  /**
   * restApi serves both captcha creation and the forgot-password request.
   */
  public static void injectRestApi(AbstractForgotSecretFragment instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }

  public static void injectCaptchaUrlBuilder(
      AbstractForgotSecretFragment instance, CaptchaUrlBuilder captchaUrlBuilder) {
    instance.captchaUrlBuilder = captchaUrlBuilder;
  }

  /**
   * Receives the inner Provider taken from errorCommandProviderProvider, not an ErrorCommand.
   */
  public static void injectErrorCommandProvider(
      AbstractForgotSecretFragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }
}
