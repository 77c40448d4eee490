/*
 * Carries no data; posting it makes SnackbarHelper dismiss the snackbar it is currently showing.
 */
package de.jaltavo.core.ui.snackbar;

public class HideSnackbarEvent {
}
