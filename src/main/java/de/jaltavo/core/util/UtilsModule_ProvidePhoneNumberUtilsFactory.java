/*
 * Exposes UtilsModule.providePhoneNumberUtil as a Dagger Factory. It needs only the module, and
 * each get() asks the module again, which hands back the library's shared instance.
 */
package de.jaltavo.core.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidePhoneNumberUtilsFactory implements Factory {
  private final UtilsModule module;

  public UtilsModule_ProvidePhoneNumberUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  public PhoneNumberUtil providePhoneNumberUtil() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePhoneNumberUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneNumberUtil> create(UtilsModule module) {
    return new UtilsModule_ProvidePhoneNumberUtilsFactory(module);
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil();
  }
}
