/*
 * Injects the PhoneNumberUtil from its provider into MyAccountChangeDataFragment by assigning the
 * field directly.
 */
package de.jaltavo.app.ui.accountoverview;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountChangeDataFragment_MembersInjector implements MembersInjector<MyAccountChangeDataFragment> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public MyAccountChangeDataFragment_MembersInjector(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public void injectMembers(MyAccountChangeDataFragment instance) {
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  /**
   * Static, so the assignment can be made without an injector instance; it requires the field to
   * be visible within this package.
   */
  public static void injectPhoneNumberUtil(MyAccountChangeDataFragment instance, PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
