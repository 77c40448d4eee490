/*
 * Handles only the email and mail marketing permissions. The base class loads and saves
 * subscriptions; after a load, onSubscriptionsLoaded sends both permissions through
 * onPermissionSaved. Loaded values and later saved values therefore reach the observable by the
 * same path, and the observable exposes them to data binding.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionType;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.ui.model.FormDataHolder;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class MyAccountNotificationViewModel extends AbstractMyAccountNotificationViewModel<MyAccountNotificationViewModelObservable> {

    @Inject
    MyAccountNotificationViewModel(@ForApplication Context context, NetworkUtils networkUtils, RestApiCoreManager restApiManager,
                                   UserManager userManager) {
        super(context, networkUtils, restApiManager, userManager);
    }

    @Override
    public int getViewId() {
        // A string resource id, which the fragment returns as its view id.
        return R.string.adb_myaccount_marketing_communications;
    }

    @Override
    protected void onSubscriptionsLoaded(FormDataHolder<GetContentSubscriptionsResponse> response) {
        // The response argument is not read; both permissions are fetched again with
        // getPermission.
        onPermissionSaved(getPermission(PbPermissionType.MARKETING_PERMISSION_EMAIL));
        onPermissionSaved(getPermission(PbPermissionType.MARKETING_PERMISSION_MAIL));
    }

    @Override
    protected void onPermissionSaved(PbPermission permission) {
        switch (permission.getType()) {
            case MARKETING_PERMISSION_EMAIL:
                getObservable().setEmailPermission(permission);
                break;

            case MARKETING_PERMISSION_MAIL:
                getObservable().setMailPermission(permission);
                break;
            default:
                // Any other permission type is only logged, and the observable is left unchanged.
                Timber.e("Unable to set the unsupported permission " + permission.getType());
                break;
        }
    }
}
