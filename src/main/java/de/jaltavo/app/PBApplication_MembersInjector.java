/*
 * Fills the application object's injected fields from a set of providers, one per field. The
 * constructor, or create, stores eleven providers, and injectMembers then sets each field through
 * a static per-field setter. Four fields get a Lazy wrapper built with DoubleCheck.lazy, so their
 * objects are created on the first get() and cached inside that wrapper. The other seven call
 * get() right away, so those dependencies are built during injection. The setters write the fields
 * directly, which works only because the fields are not private and this class is in the same
 * package.
 */
package de.jaltavo.app;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.util.MigrationUtil;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.ForegroundBackgroundHelper;

import javax.inject.Provider;

public final class PBApplication_MembersInjector implements MembersInjector<PBApplication> {
  /**
   * Providers are stored and not resolved, so the lazy fields can put off creating their objects
   * until their first get().
   */
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<MigrationUtil> migrationUtilProvider;
  private final Provider<ForegroundBackgroundHelper> foregroundBackgroundHelperProvider;
  private final Provider<AppShortcutManager> appShortcutManagerProvider;
  private final Provider<PushTokenManager> pushTokenManagerProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  private final Provider<ApplicationSetup> applicationSetupProvider;
  private final Provider<AppDatabase> appDatabaseProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers runs.
   */
  public PBApplication_MembersInjector(
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<MigrationUtil> migrationUtilProvider,
      Provider<ForegroundBackgroundHelper> foregroundBackgroundHelperProvider,
      Provider<AppShortcutManager> appShortcutManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ApplicationSetup> applicationSetupProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.migrationUtilProvider = migrationUtilProvider;
    this.foregroundBackgroundHelperProvider = foregroundBackgroundHelperProvider;
    this.appShortcutManagerProvider = appShortcutManagerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.applicationSetupProvider = applicationSetupProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<PBApplication> create(
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<MigrationUtil> migrationUtilProvider,
      Provider<ForegroundBackgroundHelper> foregroundBackgroundHelperProvider,
      Provider<AppShortcutManager> appShortcutManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ApplicationSetup> applicationSetupProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new PBApplication_MembersInjector(forceUpdateManagerProvider, trackerDelegateProvider, sharedPrefManagerProvider, migrationUtilProvider, foregroundBackgroundHelperProvider, appShortcutManagerProvider, pushTokenManagerProvider, remoteConfigManagerProvider, applicationSetupProvider, appDatabaseProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(PBApplication instance) {
    // Each injection wraps the provider in a new DoubleCheck and does not call the provider here;
    // the cached object lives in that wrapper.
    injectForceUpdateManager(instance, DoubleCheck.lazy(forceUpdateManagerProvider));
    injectTrackerDelegate(instance, DoubleCheck.lazy(trackerDelegateProvider));
    injectSharedPrefManager(instance, DoubleCheck.lazy(sharedPrefManagerProvider));
    injectMigrationUtil(instance, DoubleCheck.lazy(migrationUtilProvider));
    // These get() calls run now and in this order; if building one dependency throws, the
    // exception leaves injectMembers and the fields after it stay unset.
    injectForegroundBackgroundHelper(instance, foregroundBackgroundHelperProvider.get());
    injectAppShortcutManager(instance, appShortcutManagerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectApplicationSetup(instance, applicationSetupProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * The static setters let callers set a single field without injectMembers; each one just
   * overwrites the field, with whatever value it is given, null included.
   */
  public static void injectForceUpdateManager(
      PBApplication instance, Lazy<ForceUpdateManager> forceUpdateManager) {
    instance.forceUpdateManager = forceUpdateManager;
  }

  public static void injectTrackerDelegate(
      PBApplication instance, Lazy<TrackerDelegate> trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectSharedPrefManager(
      PBApplication instance, Lazy<SharedPrefManager> sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectMigrationUtil(
      PBApplication instance, Lazy<MigrationUtil> migrationUtil) {
    instance.migrationUtil = migrationUtil;
  }

  public static void injectForegroundBackgroundHelper(
      PBApplication instance, ForegroundBackgroundHelper foregroundBackgroundHelper) {
    instance.foregroundBackgroundHelper = foregroundBackgroundHelper;
  }

  public static void injectAppShortcutManager(
      PBApplication instance, AppShortcutManager appShortcutManager) {
    instance.appShortcutManager = appShortcutManager;
  }

  public static void injectPushTokenManager(
      PBApplication instance, PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectRemoteConfigManager(
      PBApplication instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectApplicationSetup(
      PBApplication instance, ApplicationSetup applicationSetup) {
    instance.applicationSetup = applicationSetup;
  }

  public static void injectAppDatabase(PBApplication instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectResourceHelper(PBApplication instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
