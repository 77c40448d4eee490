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

  public static void injectUserContextManager(
      AbstractForgotSecretFragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectTrackerDelegate(
      AbstractForgotSecretFragment instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectRestApi(AbstractForgotSecretFragment instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }

  public static void injectCaptchaUrlBuilder(
      AbstractForgotSecretFragment instance, CaptchaUrlBuilder captchaUrlBuilder) {
    instance.captchaUrlBuilder = captchaUrlBuilder;
  }

  public static void injectErrorCommandProvider(
      AbstractForgotSecretFragment instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }
}
