package de.jaltavo.core.ui.inappbrowser;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.util.PlaceholderHelper;

/**
 * Assigns the injected fields directly, so those fields must not be private.
 */
public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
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
