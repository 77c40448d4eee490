/*
 * Fills the seven injected fields of a TeaserTile from Dagger providers. The constructor stores
 * one Provider per dependency. injectMembers then calls get() on each, in field order, and passes
 * the result to a matching static setter that writes the package-visible field directly. Because
 * the setters are public and static, a caller can set a single field without going through the
 * providers.
 */
package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

public final class TeaserTile_MembersInjector implements MembersInjector<TeaserTile> {
  private final Provider<TeaserManager> teaserManagerProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<UrlBuilder> urlBuilderProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;
  private final Provider<UrlReplaceManager> urlReplaceManagerProvider;

  /**
   * The providers are only stored here. Nothing is resolved until injectMembers runs.
   */
  public TeaserTile_MembersInjector(Provider<TeaserManager> teaserManagerProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<UrlBuilder> urlBuilderProvider, Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider, Provider<PlaceholderHelper> placeholderHelperProvider, Provider<UrlReplaceManager> urlReplaceManagerProvider) {
    this.teaserManagerProvider = teaserManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
    this.urlReplaceManagerProvider = urlReplaceManagerProvider;
  }

  @Override
  public void injectMembers(TeaserTile instance) {
    // Each get() runs at injection time, so whether tiles share an instance depends on how that
    // provider is bound, not on this class.
    injectTeaserManager(instance, teaserManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
    injectUrlReplaceManager(instance, urlReplaceManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check. Every static setter below follows the same
   * pattern.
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
