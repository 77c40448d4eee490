/*
 * Fills the injected snackbar helper class of a BaseCouponDetailActivity. injectMembers takes the
 * value from the provider given to the constructor and rejects a null instance with a
 * NullPointerException. The static injectSnackbarHelperClass sets a given value directly, without
 * any provider.
 */
package de.jaltavo.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Provider;

public final class BaseCouponDetailActivity_MembersInjector
    implements MembersInjector<BaseCouponDetailActivity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public BaseCouponDetailActivity_MembersInjector(Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
   this.snackbarHelperClassProvider = snackbarHelperClassProvider;
}
public static void injectSnackbarHelperClass(BaseCouponDetailActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
}
@Override
  public void injectMembers(BaseCouponDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call.
    instance.snackbarHelperClass = snackbarHelperClassProvider.get();
  }
}
