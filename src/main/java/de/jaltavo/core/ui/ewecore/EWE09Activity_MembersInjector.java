package de.jaltavo.core.ui.ewecore;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class EWE09Activity_MembersInjector implements MembersInjector<EWE09Activity> {

  public static void injectSnackbarHelperClass(
      EWE09Activity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
