/*
 * Provides the objects the app builds itself: a migration helper, an interstitial manager, a
 * deep-link matcher registry and a coupon filter service. Each method only calls a constructor
 * with arguments Dagger resolves from the graph, and @SingletonScope makes the AppComponent keep
 * the first result, so every injection site shares it. The matching AppModule_*Factory classes
 * call these methods.
 */
package de.jaltavo.app;

import dagger.Provides;

import de.jaltavo.app.deeplinks.matches.MatcherRegistry;
import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.app.ui.interstitial.InterstitialManager;
import de.jaltavo.app.util.MigrationUtil;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.scopes.SingletonScope;
import de.jaltavo.core.ui.login.LoginRequirements;

/**
 * The app-owned bindings. Each is scoped, so a component creates it once and reuses it.
 */
@dagger.Module
public class AppModule {

    @Provides
    @SingletonScope
    MigrationUtil provideMigrationUtil(LoginRequirements loginRequirements, SharedPrefManager sharedPrefManager,
                                       FingerprintManager fingerprintManager) {
        return new MigrationUtil(loginRequirements, sharedPrefManager, fingerprintManager);
    }

    /**
     * Needs nothing from the graph, so its factory holds only the module.
     */
    @Provides
    @SingletonScope
    InterstitialManager provideInterstitialManager() {
        return new InterstitialManager();
    }

    @Provides
    @SingletonScope
    MatcherRegistry providesMatcherRegistry(EnvironmentManager environmentManager) {
        return new MatcherRegistry(environmentManager);
    }

    @Provides
    @SingletonScope
    CouponFilterService provideCouponFilterService(DatabasePersister databasePersister) {
        return new CouponFilterService(databasePersister);
    }
}
