/*
 * Dagger module that supplies the feed classes and the permission handlers, each bound to
 * CoreScope. FeedLoader is built from the general REST API. FeedManager and TeaserManager both
 * receive it, together with the database persister, config, user context manager and application
 * Context. The permission manager is assembled from a backend handler, built on the REST API and
 * shared preferences, and a device handler.
 */
package de.jaltavo.core.data.feed;

import android.content.Context;

import dagger.Provides;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.permission.BackendPermissionHandler;
import de.jaltavo.core.data.permission.DevicePermissionHandler;
import de.jaltavo.core.data.permission.PermissionManager;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.util.NotificationUtil;

@dagger.Module
public class FeedModule {

    /**
     * Because this provider is protected, a subclass outside the package can also override it.
     */
    @Provides
    @CoreScope
    protected FeedManager provideFeedManager(final FeedLoader feedLoader,
                                             final DatabasePersister persister,
                                             final PaybackConfig config,
                                             final UserContextManager userContextManager,
                                             @ForApplication final Context context) {
        return new FeedManager(feedLoader, persister, config, userContextManager, context);
    }

    @Provides
    @CoreScope
    FeedLoader provideFeedLoader(GeneralRestApiCore api) {
        return new FeedLoader(api);
    }

    /**
     * Gets the same scoped FeedLoader as FeedManager within one CoreScope component.
     */
    @Provides
    @CoreScope
    TeaserManager provideTeaserManager(final FeedLoader feedLoader,
                                       final DatabasePersister persister,
                                       final PaybackConfig config,
                                       final UserContextManager userContextManager,
                                       @ForApplication final Context context) {
        return new TeaserManager(feedLoader, persister, config, userContextManager, context);
    }

    /**
     * Uses RestApiCore, a different API type from the GeneralRestApiCore behind FeedLoader.
     */
    @Provides
    @CoreScope
    BackendPermissionHandler provideBackendPermissionHandler(final RestApiCore api, final SharedPrefManager sharedPrefManager) {
        return new BackendPermissionHandler(api, sharedPrefManager);
    }

    @Provides
    @CoreScope
    DevicePermissionHandler provideDevicePermissionHandler(final @ForApplication Context context,
                                                           final DatabasePersister persister,
                                                           final NotificationUtil notificationUtil,
                                                           final SharedPrefManager sharedPrefManager) {
        return new DevicePermissionHandler(context, persister, notificationUtil, sharedPrefManager);
    }

    /**
     * Depends on both handler providers above, so Dagger has them built first.
     */
    @Provides
    @CoreScope
    PermissionManager providePermissionManager(final BackendPermissionHandler backendPermissionHandler, final DevicePermissionHandler devicePermissionHandler) {
        return new PermissionManager(backendPermissionHandler, devicePermissionHandler);
    }
}
