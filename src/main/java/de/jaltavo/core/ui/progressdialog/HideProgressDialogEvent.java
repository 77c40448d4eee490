package de.jaltavo.core.ui.progressdialog;

/**
 * Has no fields, so posting an instance is the whole signal.
 */
public class HideProgressDialogEvent {

	/**
	 * Send this event to hide the ProgressDialog
	 */

}
