/*
 * Dagger MembersInjector for AddonTile. It holds one Provider per injected field, and
 * injectMembers fetches a value from each and assigns the field. The static inject methods set a
 * single field directly and can be called without an injector instance.
 */
package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.NotificationUtil;

public final class AddonTile_MembersInjector
    implements MembersInjector<AddonTile> {
  /**
   * Each provider is queried once per injectMembers call, so the tile keeps the values it got,
   * unlike AbstractTile, whose injector stores the Provider itself.
   */
  private final Provider<SharedPrefManager> prefManagerProvider;
  private final Provider<NotificationUtil> notificationUtilProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<UserContextManager> userContextManagerProvider;

  public AddonTile_MembersInjector(Provider<SharedPrefManager> prefManagerProvider, Provider<NotificationUtil> notificationUtilProvider, Provider<TrackerDelegate> trackerDelegateProvider, Provider<UserContextManager> userContextManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.notificationUtilProvider = notificationUtilProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.userContextManagerProvider = userContextManagerProvider;
  }

  @Override
  public void injectMembers(AddonTile instance) {
    injectPrefManager(instance, prefManagerProvider.get());
    injectNotificationUtil(instance, notificationUtilProvider.get());
    injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
  }

  /**
   * Writes package-private fields directly, so this class must stay in the tile's package.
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
