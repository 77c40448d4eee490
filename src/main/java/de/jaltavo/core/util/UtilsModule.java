/*
 * Dagger module that tells the CoreScope component how to build a set of utility and data-layer
 * objects. Each @Provides method is also marked @CoreScope, so the component hands out one shared
 * instance per component rather than a new one at every injection point. Several providers take
 * objects built by this same module: CouponManager takes the CouponConverter,
 * SetCouponViewedManager takes the CouponManager, and UserContextManager takes NetworkUtils.
 * Dagger therefore builds those in dependency order, and the remaining arguments come from
 * elsewhere in the component.
 */
package de.jaltavo.core.util;

import android.app.Application;
import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.coupon.CouponConverter;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.animation.AnimationUtil;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

@Module
@CoreScope
public class UtilsModule {

    /**
     * DateConverter has no dependencies, so it is built with its no-argument constructor.
     */
    @Provides
    @CoreScope
    DateConverter provideDateConverter(){
        return new DateConverter();
    }

    /**
     * Returns the libphonenumber library's own shared instance instead of constructing one, so
     * scoping here adds no second copy.
     */
    @Provides
    @CoreScope
    PhoneNumberUtil providePhoneNumberUtil() {
        return PhoneNumberUtil.getInstance();
    }

    /**
     * Protected providers such as this one can be overridden by subclasses of the module,
     * including subclasses in other packages. The package-private ones cannot.
     */
    @Provides
    @CoreScope
    protected NetworkUtils provideNetworkUtils(Application application) {
        return new NetworkUtils(application);
    }

    @Provides
    @CoreScope
    CouponConverter provideCouponConverter(Application application) {
        return new CouponConverter(application);
    }

    @Provides
    @CoreScope
    protected CouponManager provideCouponManager(RestApiCore restApiManager,
                                                 DatabasePersister databasePersister,
                                                 PaybackConfig paybackConfig,
                                                 CouponConverter couponConverter,
                                                 GsonParser gsonParser,
                                                 Application application,
                                                 UserManager userManager) {

        return new CouponManager(
                restApiManager,
                databasePersister,
                paybackConfig,
                couponConverter,
                gsonParser,
                application.getApplicationContext(),
                userManager);
    }

    @Provides
    @CoreScope
    TransactionOverviewManager provideTransactionOverviewManager(RestApiCore restApiCore,
                                                                 DatabasePersister persister,
                                                                 PaybackConfig config,
                                                                 @ForApplication Context context) {
        return new TransactionOverviewManager(restApiCore, persister, config, context);
    }

    /**
     * NetworkUtils comes from provideNetworkUtils above, so the user context manager shares that
     * scoped instance with any other consumer.
     */
    @Provides
    @CoreScope
    protected UserContextManager provideUserContextManager(PaybackConfig config, NetworkUtils networkUtils,
                                                           ProximityManager proximityManager) {
        return new UserContextManager(config, networkUtils, proximityManager);
    }

    @Provides
    @CoreScope
    protected RootDetectionUtil provideRootDetectionUtil(Application application,
                                                         TrackerDelegate trackerDelegate) {
        return new RootDetectionUtil(application, trackerDelegate);
    }

    /**
     * The CouponManager argument is the scoped instance from provideCouponManager, so this manager
     * and every other injection point work on the same coupon manager.
     */
    @Provides
    @CoreScope
    protected SetCouponViewedManager provideSetCouponViewedManager(RestApiCore restApiCore,
                                                                   CouponManager couponManager) {
        return new SetCouponViewedManager(restApiCore, couponManager);
    }

    @Provides
    @CoreScope
    protected ForegroundBackgroundHelper provideForegroundBackgroundHelper(Application application) {
        return new ForegroundBackgroundHelper(application);
    }

    @Provides
    @CoreScope
    protected NotificationUtil provideNotificationUtil(@ForApplication Context context) {
        return new NotificationUtil(context);
    }

    @Provides
    @CoreScope
    protected AnimationUtil provideAnimationUtil(@ForApplication Context context) {
        return new AnimationUtil(context);
    }

    /**
     * The method is named for a manager but returns ShoppingContextHelper. ErrorCommand arrives as
     * a Provider, so the helper only obtains an ErrorCommand when it calls get(). Unless
     * ErrorCommand is scoped, each of those calls can yield a separate instance.
     */
    @Provides
    @CoreScope
    protected ShoppingContextHelper provideShoppingContextManager(SharedPrefManager sharedPrefManager,
                                                                  UserManager userManager,
                                                                  RestApiCore restApiCore,
                                                                  Provider<ErrorCommand> errorCommand,
                                                                  PlaceholderHelper placeholderHelper,
                                                                  TransformersInjectable transformersInjectable) {
        return new ShoppingContextHelper(
                sharedPrefManager,
                userManager,
                restApiCore,
                errorCommand,
                placeholderHelper,
                transformersInjectable
        );
    }

    @Provides
    @CoreScope
    protected AppShortcutManager provideAppShortcutManager(@ForApplication Context context,
                                                           UserManager userManager,
                                                           TrackerDelegate trackerDelegate) {
        return new AppShortcutManager(context, userManager, trackerDelegate);
    }
}
