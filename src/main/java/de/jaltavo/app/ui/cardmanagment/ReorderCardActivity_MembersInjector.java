/*
 * Sets the snackbar helper type on a ReorderCardActivity, reading it from the provider held since
 * construction. The static method assigns the field directly from a given value.
 */
package de.jaltavo.app.ui.cardmanagment;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class ReorderCardActivity_MembersInjector implements MembersInjector<ReorderCardActivity> {
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public ReorderCardActivity_MembersInjector(Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  @Override
  public void injectMembers(ReorderCardActivity instance) {
    // get() is called on each injection, so each activity receives whatever the provider returns
    // at that moment.
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }

	public static void injectSnackbarHelperClass(ReorderCardActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
		instance.snackbarHelperClass = snackbarHelperClass;
	}

}
