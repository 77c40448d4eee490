package de.jaltavo.core.ui.model;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

public class FormBackBehaviour {

	private Activity activity;
	private String message;

	private boolean toastShown;
	private Handler handler;
	private Toast toast;

	/**
	 * @param activity The activity
	 * @param message The message to show
	 */
	public FormBackBehaviour(Activity activity, String message) {
		this.activity = activity;
		this.message = message;

		// Needs a Looper on the constructing thread, and the hide task later runs on that same
		// thread.
		this.handler = new Handler();
	}

	private Runnable hideToastTask = new Runnable() {

		@Override
		public void run() {
			toastShown = false;
			if (toast != null) {
				toast.cancel();
				toast = null;
			}
		}
	};

	/**
	 * Shows the toast unless it is still showing.
	 * @return TRUE if the toast was shown now and FALSE if it was still showing.
	 */
	public boolean showToast() {
		if (toastShown) {
			return false;
		}
		toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
		toast.show();
		// After 3500 ms the flag resets and the toast is cancelled. Until then, further calls
		// return false.
		handler.postDelayed(hideToastTask, 3500L);
		toastShown = true;
		return true;
	}

	/**
	 * Resets the shown flag and drops the pending hide task
	 */
	public void cancelPendingHide() {
		// Leaves a toast already on screen visible and only lets the next showToast call show
		// again.
		toastShown = false;
		handler.removeCallbacks(hideToastTask);
	}
}
