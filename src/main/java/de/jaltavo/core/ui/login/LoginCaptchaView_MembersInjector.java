package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;

/**
 * Sets the package-visible captchaUrlBuilder field directly.
 */
public final class LoginCaptchaView_MembersInjector implements MembersInjector<LoginCaptchaView> {
  public static void injectCaptchaUrlBuilder(LoginCaptchaView instance,
      CaptchaUrlBuilder captchaUrlBuilder) {
    instance.captchaUrlBuilder = captchaUrlBuilder;
  }
}
