package de.jaltavo.core.ui.progressdialog;

/**
 * Posted when the user cancels the progress dialog, e.g. with the back button.
 */
public class ProgressDialogCanceledEvent {
}
