package de.jaltavo.app.ui.main;

/**
 * Event to refresh the data which is displayed in main screen.
 */
public class RefreshMainScreenDataEvent {
}
