package de.jaltavo.core.ui.progressdialog;

/**
 * Requests the progress dialog. The helper ignores further posts until a hide event arrives.
 */
public class ShowProgressDialogEvent {

	/**
	 * Passed on as the cancelable flag of the ProgressDialog
	 */

	private boolean visible;

	public ShowProgressDialogEvent(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}
