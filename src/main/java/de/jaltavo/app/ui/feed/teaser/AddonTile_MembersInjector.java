package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.NotificationUtil;

/**
 * Sets the four package-visible injected fields of AddonTile directly.
 */
public final class AddonTile_MembersInjector
    implements MembersInjector<AddonTile> {

  /**
   * Each inject method assigns one field, so renaming a field or making it private breaks these
   * methods.
   */
  public static void injectPrefManager(AddonTile instance, SharedPrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectNotificationUtil(
      AddonTile instance, NotificationUtil notificationUtil) {
    instance.notificationUtil = notificationUtil;
  }

  public static void injectTrackerDelegate(
      AddonTile instance, TrackerDelegate trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectUserContextManager(
      AddonTile instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }
}
