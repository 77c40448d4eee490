package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

/**
 * Each static method writes one field directly on the instance, so the matching TeaserTile fields
 * cannot be private.
 */
public final class TeaserTile_MembersInjector implements MembersInjector<TeaserTile> {

  /**
   * Each call replaces whatever value the field held before.
   */
  public static void injectTeaserManager(TeaserTile instance, TeaserManager teaserManager) {
    instance.teaserManager = teaserManager;
  }

  public static void injectSharedPrefManager(TeaserTile instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectUrlBuilder(TeaserTile instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }

  public static void injectUserManager(TeaserTile instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogoutSubject(TeaserTile instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectPlaceholderHelper(TeaserTile instance,
      PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }

  public static void injectUrlReplaceManager(TeaserTile instance,
      UrlReplaceManager urlReplaceManager) {
    instance.urlReplaceManager = urlReplaceManager;
  }
}
