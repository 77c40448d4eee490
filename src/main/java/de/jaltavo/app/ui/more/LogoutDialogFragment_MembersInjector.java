package de.jaltavo.app.ui.more;

import dagger.MembersInjector;

import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.tracking.TrackerDelegate;

/**
 * Writes the fields of LogoutDialogFragment directly, so they must stay non-private.
 */
public final class LogoutDialogFragment_MembersInjector implements MembersInjector<LogoutDialogFragment> {

  public static void injectLogoutSubject(LogoutDialogFragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectTrackerDelegate(LogoutDialogFragment instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }
}
