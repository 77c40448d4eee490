/*
 * Sets each @Inject field of FeedFragment from a matching Provider, one provider per field, all
 * passed to the constructor. injectMembers calls get() on each provider at injection time and
 * assigns the result through a static method named after the field. The one exception is the
 * ErrorCommand provider, which is stored on the fragment as the provider itself. The static
 * methods assign straight into the fragment's package-private fields, so they also work on their
 * own to set a single dependency. FeedFragment.injectGraph calls graph.inject(this), which is
 * where field injection like this is started.
 */
package de.jaltavo.app.ui.feed;

import dagger.MembersInjector;

import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.permission.PermissionManager;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedManager> feedManagerProvider;
  private final Provider<TeaserManager> teaserManagerProvider;
  private final Provider<PermissionManager> permissionManagerProvider;
  private final Provider<TileVisibilityTrackingHelper> tileVisibilityTrackingHelperProvider;
  private final Provider<ErrorCommand> errorCommandProvider;
  private final Provider<GsonParser> gsonParserProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public FeedFragment_MembersInjector(Provider<FeedManager> feedManagerProvider, Provider<TeaserManager> teaserManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<TileVisibilityTrackingHelper> tileVisibilityTrackingHelperProvider, Provider<ErrorCommand> errorCommandProvider, Provider<GsonParser> gsonParserProvider, Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {
    this.feedManagerProvider = feedManagerProvider;
    this.teaserManagerProvider = teaserManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.tileVisibilityTrackingHelperProvider = tileVisibilityTrackingHelperProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonParserProvider = gsonParserProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  /**
   * Every field is set from a fresh get() each time this runs, so injecting the same fragment
   * twice can replace instances, depending on the scope behind each provider.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    injectFeedManager(instance, feedManagerProvider.get());
    injectTeaserManager(instance, teaserManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectTileVisibilityTrackingHelper(instance, tileVisibilityTrackingHelperProvider.get());
    // No get() here: the fragment receives the provider and resolves it later in
    // createErrorCommand.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectGsonParser(instance, gsonParserProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever is passed, null included, ends up on the
   * fragment.
   */
  public static void injectFeedManager(FeedFragment instance, FeedManager feedManager) {
    instance.feedManager = feedManager;
  }

  public static void injectTeaserManager(FeedFragment instance, TeaserManager teaserManager) {
    instance.teaserManager = teaserManager;
  }

  public static void injectPermissionManager(FeedFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectTileVisibilityTrackingHelper(FeedFragment instance,
      TileVisibilityTrackingHelper tileVisibilityTrackingHelper) {
    instance.tileVisibilityTrackingHelper = tileVisibilityTrackingHelper;
  }

  /**
   * A Provider is injected rather than an ErrorCommand, so createErrorCommand() can get a command on
   * each call.
   */
  public static void injectErrorCommandProvider(FeedFragment instance,
      Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectGsonParser(FeedFragment instance, GsonParser gsonParser) {
    instance.gsonParser = gsonParser;
  }

  public static void injectUserManager(FeedFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogoutSubject(FeedFragment instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }
}
