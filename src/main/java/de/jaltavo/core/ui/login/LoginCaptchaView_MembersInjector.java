/*
 * Sets the captcha view's CaptchaUrlBuilder from its provider, calling get() once per
 * injectMembers and writing the package-visible field directly.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;

import javax.inject.Provider;

public final class LoginCaptchaView_MembersInjector implements MembersInjector<LoginCaptchaView> {
  private final Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider;

  public LoginCaptchaView_MembersInjector(
      Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider) {
    this.captchaUrlBuilderProvider = captchaUrlBuilderProvider;
  }

  public static MembersInjector<LoginCaptchaView> create(
      Provider<CaptchaUrlBuilder> captchaUrlBuilderProvider) {
    return new LoginCaptchaView_MembersInjector(captchaUrlBuilderProvider);
  }

  @Override
  public void injectMembers(LoginCaptchaView instance) {
    injectCaptchaUrlBuilder(instance, captchaUrlBuilderProvider.get());
  }

  /**
   * Can be called on its own to set just this field.
   */
  public static void injectCaptchaUrlBuilder(LoginCaptchaView instance,
      CaptchaUrlBuilder captchaUrlBuilder) {
    instance.captchaUrlBuilder = captchaUrlBuilder;
  }
}
