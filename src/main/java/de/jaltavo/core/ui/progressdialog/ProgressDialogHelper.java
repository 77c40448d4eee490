package de.jaltavo.core.ui.progressdialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.ui.helpers.BaseHelper;

/**
 * Shows the {@link ProgressDialogFragment} on a {@link ShowProgressDialogEvent}
 * and hides it on a {@link HideProgressDialogEvent}.
 */
public class ProgressDialogHelper extends BaseHelper {

	private long showStartTime;
	private final Handler handler = new Handler();

	/**
	 * Together with dialogHidden, this makes repeated show or hide events no-ops until the
	 * opposite event arrives.
	 */
	private boolean dialogRequested = false;
	private boolean dialogHidden = true;

	//remove dialog by event
	private final Runnable dismissTask = ()-> dismissDialog();
	private boolean cancelable = false;

	@Override
	protected void attachComponent(Activity activity, CountrySpecificCoreComponent component) {

	}

	public void onEvent(ShowProgressDialogEvent showProgressDialogEvent) {
		// Updated even for a repeated show event, but it only takes effect when a dialog is next
		// created.
		cancelable = showProgressDialogEvent.isVisible();
		if (!dialogRequested) {
			dialogRequested = true;
			dialogHidden = false;
			//instead of deferring it with a fixed time, the display will be checked not only when the task will be executed
			//but also ProgressDialogFragment.show will not be called if there is
			// state already saved
			handler.postDelayed(showTask, 0);
			//if there is a hide request, then abort it
			handler.removeCallbacks(dismissTask);
		}
	}

	public void onEvent(HideProgressDialogEvent hideProgressDialogEvent) {
		//only if the dialog is not hidden yet
		if (!dialogHidden) {
			dialogHidden = true;
			dialogRequested = false;
			// Example: a hide 300 ms after showing waits 400 ms more, while one after 900 ms
			// dismisses at once. showStartTime is 0 before any dialog was shown, giving a delay of
			// 0.
			long timePassed = System.currentTimeMillis() - showStartTime;
			// show for at least 700 ms
			long delay = timePassed >= 700 ? 0 : 700 - timePassed;
			handler.postDelayed(dismissTask, delay);
			//if there is a show request, then abort it
			handler.removeCallbacks(showTask);
		}
	}

	private final Runnable showTask = ()-> {
		showDialogIfNeeded();
	};

	private boolean paused = false;


	private void showDialogIfNeeded() {
		// While paused, this request is dropped, not retried.
		if (!paused) {
			FragmentManager fragmentManager = getFragmentManager();
			// No second copy is added while a fragment with this tag exists.
			if (fragmentManager != null && findDialog(fragmentManager) == null && !isRemoving() && !isHidden() && !isDetached()) {
				//display is not interrupted by other dialogs, right? Then show!
				ProgressDialogFragment.newInstance(cancelable).show(fragmentManager, "progress_dialog");
				// The start time is recorded only when a dialog is actually shown.
				showStartTime = System.currentTimeMillis();
			}
		}
	}


	private void dismissDialog() {
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager != null) {
			// remove the dialog
			ProgressDialogFragment dialog = findDialog(fragmentManager);
			if (dialog != null && dialog.getDialog() != null) {
				dialog.getDialog().dismiss();
			}
		}
	}

	private ProgressDialogFragment findDialog(FragmentManager fragmentManager) {
		return (ProgressDialogFragment) fragmentManager.findFragmentByTag("progress_dialog");
	}


	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		// Clears the paused flag and removes any progress dialog still present.
		dismissDialog();
	}

	/**
	 * Stops showTask from showing the dialog.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		paused = true;
	}
}
