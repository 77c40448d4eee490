package de.jaltavo.app.deeplinks;

import dagger.MembersInjector;

import de.jaltavo.app.deeplinks.matches.MatcherRegistry;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
    
    public static void injectUserManager(
            DeepLinkActivity instance,
            UserManager userManager) {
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
