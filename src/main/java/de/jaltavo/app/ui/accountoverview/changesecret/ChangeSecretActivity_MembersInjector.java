/*
 * Sets the activity's snackbarHelperType through a static method. The instance method
 * injectMembers throws UnsupportedOperationException, so the static setter is the only way this
 * class assigns the field.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class ChangeSecretActivity_MembersInjector
    implements MembersInjector<ChangeSecretActivity> {

  @Override
  public void injectMembers(ChangeSecretActivity instance) {
    // members are set through the static method below
    throw new UnsupportedOperationException();
  }


  public static void injectSnackbarHelperType(ChangeSecretActivity instance,
      Class<? extends SnackbarHelper> snackbarHelperType) {
    instance.snackbarHelperType = snackbarHelperType;
  }
}
