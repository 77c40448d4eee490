package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.MembersInjector;

import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

/**
 * Each method writes a package-private field of the activity directly, so those fields must stay
 * non-private.
 */
public final class OnlineShoppingDetailActivity_MembersInjector implements MembersInjector<OnlineShoppingDetailActivity> {

  public static void injectUrlReplaceManager(OnlineShoppingDetailActivity instance, UrlReplaceManager urlReplaceManager) {
    instance.urlReplaceManager = urlReplaceManager;
  }

  public static void injectLogoutSubject(OnlineShoppingDetailActivity instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectPlaceholderHelper(OnlineShoppingDetailActivity instance, PlaceholderHelper placeholderHelper) {
    instance.placeholderHelper = placeholderHelper;
  }
}
