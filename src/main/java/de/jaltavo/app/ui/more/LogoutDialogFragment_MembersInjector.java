/*
 * Copies a LogoutSubject and a TrackerDelegate from their providers into a LogoutDialogFragment's
 * package-private fields. injectMembers hands each value to the matching static setter, and other
 * code can also call those setters directly with a ready value.
 */
package de.jaltavo.app.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.tracking.TrackerDelegate;

public final class LogoutDialogFragment_MembersInjector implements MembersInjector<LogoutDialogFragment> {
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;

  public LogoutDialogFragment_MembersInjector(Provider<LogoutSubject> logoutSubjectProvider, Provider<TrackerDelegate> trackerDelegateProvider) {
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
  }

  @Override
  public void injectMembers(LogoutDialogFragment instance) {
    // Each provider is asked once per injectMembers call; this class caches nothing.
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
  }


  public static void injectLogoutSubject(LogoutDialogFragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectTrackerDelegate(LogoutDialogFragment instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }
}
