package de.jaltavo.app.ui.cardmanagment;

import dagger.MembersInjector;

import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public final class ReorderCardActivity_MembersInjector implements MembersInjector<ReorderCardActivity> {
	/**
	 * Writes the field directly, so snackbarHelperClass must stay non-private and this class must
	 * stay in its package.
	 */
	public static void injectSnackbarHelperClass(ReorderCardActivity instance, Class<? extends SnackbarHelper> snackbarHelperClass) {
		instance.snackbarHelperClass = snackbarHelperClass;
	}

}
