package de.jaltavo.app.ui.accountoverview;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.MembersInjector;

public final class MyAccountChangeDataFragment_MembersInjector implements MembersInjector<MyAccountChangeDataFragment> {
  /**
   * Sets the phone number parser used to read and format the mobile number; the field must not be
   * private.
   */
  public static void injectPhoneNumberUtil(MyAccountChangeDataFragment instance, PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
