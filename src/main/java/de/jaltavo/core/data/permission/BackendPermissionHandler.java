/*
 * Handler for the backend step of tile permission filtering, built with a REST API and a
 * shared-preferences manager.
 */
package de.jaltavo.core.data.permission;

import android.app.Activity;

import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import io.reactivex.Single;

import java.util.List;

public class BackendPermissionHandler implements IPermissionSetup {
    private final RestApiCore restApiCore;
    private final SharedPrefManager sharedPrefManager;

    public BackendPermissionHandler(RestApiCore restApiCore, SharedPrefManager sharedPrefManager) {
        this.restApiCore = restApiCore;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Emits the given list unchanged in a Single; the activity is not read, and RxJava's
     * Single.just rejects a null list with a NullPointerException.
     */
    public Single<List<TileItem>> applyBackendPermissions(Activity activity, List<TileItem> itemsToFilter) {
        return Single.just(itemsToFilter);
    }

}
