/*
 * Fills the six @Inject fields of a DeepLinkActivity from providers supplied when the injector is
 * built. injectMembers calls get() on each provider and passes the value to the matching static
 * setter, which assigns the package-visible field directly. The setters can also be called on
 * their own to set a single field. The assignments run in field order, from userManager to
 * loginUtils.
 */
package de.jaltavo.app.deeplinks;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.jaltavo.app.deeplinks.matches.MatcherRegistry;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  /**
   * Providers are stored rather than resolved, so each injectMembers call asks get() again;
   * whether that returns the same object or a new one depends on the provider.
   */
  private final Provider<UserManager> userManagerProvider;
  private final Provider<MatcherRegistry> matcherRegistryProvider;
  private final Provider<CampaignTrackingHelper> campaignTrackingHelperProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<AppShortcutManager> appShortcutManagerProvider;
  private final Provider<LoginUtils> loginUtilsProvider;

  public DeepLinkActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<MatcherRegistry> matcherRegistryProvider, Provider<CampaignTrackingHelper> campaignTrackingHelperProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<AppShortcutManager> appShortcutManagerProvider, Provider<LoginUtils> loginUtilsProvider) {
    this.userManagerProvider = userManagerProvider;
    this.matcherRegistryProvider = matcherRegistryProvider;
    this.campaignTrackingHelperProvider = campaignTrackingHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.appShortcutManagerProvider = appShortcutManagerProvider;
    this.loginUtilsProvider = loginUtilsProvider;
  }

  /**
   * Builds the injector with the same argument order as the constructor; each parameter's type
   * keeps the providers from being swapped.
   */
  public static MembersInjector<DeepLinkActivity> create(Provider<UserManager> userManagerProvider, Provider<MatcherRegistry> matcherRegistryProvider, Provider<CampaignTrackingHelper> campaignTrackingHelperProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<AppShortcutManager> appShortcutManagerProvider, Provider<LoginUtils> loginUtilsProvider) {
    return new DeepLinkActivity_MembersInjector(userManagerProvider, matcherRegistryProvider, campaignTrackingHelperProvider, sharedPrefManagerProvider, appShortcutManagerProvider, loginUtilsProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Each provider is called once per injection, in field order. An exception thrown by get()
    // leaves the remaining fields unset.
    injectUserManager(instance, userManagerProvider.get());
    injectMatcherRegistry(instance, matcherRegistryProvider.get());
    injectCampaignTrackingHelper(instance, campaignTrackingHelperProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectAppShortcutManager(instance, appShortcutManagerProvider.get());
    injectLoginUtils(instance, loginUtilsProvider.get());
  }

    
    public static void injectUserManager(
            DeepLinkActivity instance,
            UserManager userManager) {
        // A direct field write, which works because the setter sits in the activity's package and
        // the field has package access.
        instance.userManager = userManager;
    }

    public static void injectMatcherRegistry(
            DeepLinkActivity instance,
            MatcherRegistry matcherRegistry) {
        instance.matcherRegistry = matcherRegistry;
    }

    public static void injectCampaignTrackingHelper(
            DeepLinkActivity instance,
            CampaignTrackingHelper campaignTrackingHelper) {
        instance.campaignTrackingHelper = campaignTrackingHelper;
    }

    public static void injectSharedPrefManager(
            DeepLinkActivity instance,
            SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

    public static void injectAppShortcutManager(
            DeepLinkActivity instance,
            AppShortcutManager appShortcutManager) {
        instance.appShortcutManager = appShortcutManager;
    }

    public static void injectLoginUtils(DeepLinkActivity instance, LoginUtils loginUtils) {
        instance.loginUtils = loginUtils;
    }
}
