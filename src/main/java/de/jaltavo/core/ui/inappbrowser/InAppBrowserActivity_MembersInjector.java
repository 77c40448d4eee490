/*
 * Sets the three injected fields of InAppBrowserActivity from Dagger providers. The constructor
 * and create only store the providers. injectMembers takes an activity instance, asks each
 * provider for a value on every call and assigns it through the static setters in declaration
 * order. The setters write the fields directly, so the fields must not be private and must sit in
 * this package.
 */
package de.jaltavo.core.ui.inappbrowser;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
  /**
   * Kept unresolved until injectMembers runs; whether each call gets a new or a shared instance
   * depends on the provider.
   */
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public InAppBrowserActivity_MembersInjector(
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  public static MembersInjector<InAppBrowserActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    return new InAppBrowserActivity_MembersInjector(sharedPrefManagerProvider, remoteConfigManagerProvider, placeholderHelperProvider);
  }

  @Override
  public void injectMembers(InAppBrowserActivity instance) {
    // The provided values are assigned as they come, with no null checks.
    setSharedPrefManager(instance, sharedPrefManagerProvider.get());
    setRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    setPlaceholderHelper(instance, placeholderHelperProvider.get());
  }

  public static void setSharedPrefManager(InAppBrowserActivity instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void setRemoteConfigManager(InAppBrowserActivity instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void setPlaceholderHelper(InAppBrowserActivity instance, PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
