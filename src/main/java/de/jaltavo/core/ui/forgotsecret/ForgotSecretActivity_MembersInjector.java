package de.jaltavo.core.ui.forgotsecret;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class ForgotSecretActivity_MembersInjector
    implements MembersInjector<ForgotSecretActivity> {

  public static void injectSnackbarHelperClass(
      ForgotSecretActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
