package de.jaltavo.core.data.permission;

import android.app.Activity;

import de.jaltavo.core.data.feed.TileItem;

import io.reactivex.Single;

import java.util.List;

public class PermissionManager {

    private final BackendPermissionHandler backendHandler;
    private final DevicePermissionHandler deviceHandler;

    public PermissionManager(BackendPermissionHandler backendHandler, DevicePermissionHandler deviceHandler) {
        this.backendHandler = backendHandler;
        this.deviceHandler = deviceHandler;
    }


    /**
     * Sets up permissions by passing the list through the device permission handler and then the backend permission handler.
     *
     * @param context activity context
     * @param itemsToFilter list to filter
     * @return single that will pass the filtered list
     */
    public Single<List<TileItem>> setupPermissions(Activity context, List<TileItem> itemsToFilter) {

        // The device handler runs first and the backend handler receives its output. Once handlers
        // filter, the backend handler only sees the items the device handler left.
        return deviceHandler.applyDevicePermissions(context, itemsToFilter)
                .flatMap(items -> backendHandler.applyBackendPermissions(context, items));
    }

}
