/*
 * Handler for the device step of tile permission filtering, built with a context, a database
 * persister, a notification utility and a shared-preferences manager.
 */
package de.jaltavo.core.data.permission;

import android.app.Activity;
import android.content.Context;

import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.util.NotificationUtil;

import io.reactivex.Single;

import java.util.List;

public class DevicePermissionHandler implements IPermissionSetup {

    private final Context context;
    private final DatabasePersister databasePersister;
    private final NotificationUtil notificationUtil;
    private final SharedPrefManager sharedPrefManager;

    public DevicePermissionHandler(Context context, DatabasePersister databasePersister, NotificationUtil notificationUtil, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.databasePersister = databasePersister;
        this.notificationUtil = notificationUtil;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Emits the input list unchanged as a Single, so a step chained after it with flatMap receives
     * the same list object; the activity argument is not read.
     */
    public Single<List<TileItem>> applyDevicePermissions(Activity activity, List<TileItem> itemsToFilter) {

        return Single.just(itemsToFilter);
    }

}
