/*
 * View model base for notification and permission screens. It loads the user's content
 * subscriptions into subscriptionData through RestApiCoreManager and passes them to
 * onSubscriptionsLoaded. Toggles collect pending permission changes in the observable's map. save
 * sends them; on completion each pending permission goes to onPermissionSaved and the map is
 * cleared. The manager gets the screen's message resource in onCreate and is disposed in
 * onDestroy.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionConverter;
import de.jaltavo.core.data.permission.PbPermissionType;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.ui.model.FormDataHolder;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Map;

public abstract class AbstractMyAccountNotificationViewModel<BaseObservableT extends MyAccountNotificationViewModelObservable> extends BaseViewModel<BaseObservableT> {
    protected Context context;
    protected NetworkUtils networkUtils;
    protected RestApiCoreManager restApiManager;
    protected UserManager userManager;
    protected FormDataHolder<GetContentSubscriptionsResponse> subscriptionData;

    /**
     * Package-private; all dependencies come in through this constructor.
     */
    AbstractMyAccountNotificationViewModel(@ForApplication Context context, NetworkUtils networkUtils, RestApiCoreManager restApiManager, UserManager userManager) {
        this.context = context;
        this.networkUtils = networkUtils;
        this.restApiManager = restApiManager;
        this.userManager = userManager;
    }

    @Override
    public void onCreate(@Nullable Bundle args) {
        // The message resource comes from the subclass's getViewId and is set before the base
        // onCreate runs.
        this.restApiManager.setMessageRes(this.getViewId());
        super.onCreate(args);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        this.restApiManager.dispose();
    }

    /**
     * Hook that subclasses may override to return false, which makes save skip the request.
     */
    protected boolean canLoadSubscriptions() {
        return true;
    }

    /**
     * Pending changes are keyed by permission type. When the two arguments are equal, that type's
     * pending entry is removed. Otherwise the given permission replaces any pending entry for its
     * type.
     */
    public void togglePermission(PbPermission toggleView, PbPermission permission) {
        if (toggleView.equals(permission)) {
            getObservable().getPermissions().remove(permission.getType());
        } else {
            getObservable().getPermissions().put(permission.getType(), permission);
        }

        getObservable().notifyPropertyChanged(85);
    }

    /**
     * With no stored user nothing is requested, and subscriptionData keeps its previous value,
     * possibly null.
     */
    protected void loadSubscriptions() {
        try {
            User user = userManager.getUser();
            this.restApiManager.subscribeContentSubscriptions(user.getToken(), new RequestContentSubscriptionsObserver());
        } catch (UserMissingException exc) {
            //do nothing
        }
    }

    private class RequestContentSubscriptionsObserver extends DisposableSingleObserver<FormDataHolder<GetContentSubscriptionsResponse>> {
        public void onSuccess(FormDataHolder<GetContentSubscriptionsResponse> response) {
            this.setSubscriptions(response);
        }

        /**
         * Failures leave subscriptionData untouched and onSubscriptionsLoaded is not called.
         */
        public void onError(Throwable e) {
        }

        public void setSubscriptions(FormDataHolder<GetContentSubscriptionsResponse> subscriptions) {
            subscriptionData = subscriptions;
            onSubscriptionsLoaded(subscriptions);
        }
    }

    /**
     * The loading flag is cleared in both outcomes. Pending permissions are cleared only after
     * success, so a failed save keeps them.
     */
    private class UpdateContentSubscriptionsObserver extends DisposableCompletableObserver {
        @Override
        public void onComplete() {
            savePermissions(getObservable().getPermissions());
            getObservable().setLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            getObservable().setLoading(false);
        }
    }

    public abstract int getViewId();

    /**
     * Offline shows a snackbar and sends nothing. A missing user is silently ignored.
     */
    void save() {
        if (networkUtils.isOffline()) {
            EventBus.getDefault().post(SnackbarEventFactory.offlineError(this.context));
        } else if (this.canLoadSubscriptions()) {
            try {
                User user = this.userManager.getUser();
                this.updateSubscriptions(user);
            } catch (UserMissingException exc) {
                //do nothing
            }
        }
    }

    private void updateSubscriptions(@NonNull User user) {
        getObservable().setLoading(true);

        restApiManager.updatePermissions(
                user.getToken(), getObservable().getPermissions(), new UpdateContentSubscriptionsObserver());
    }

    /**
     * Each pending permission goes to the subclass before the map is emptied.
     */
    private void savePermissions(Map<PbPermissionType, PbPermission> permissions) {
        for (PbPermission permission : permissions.values()) {
            onPermissionSaved(permission);
        }

        getObservable().getPermissions().clear();
    }

    protected abstract void onPermissionSaved(PbPermission permission);

    protected abstract void onSubscriptionsLoaded(FormDataHolder<GetContentSubscriptionsResponse> subscriptions);

    /**
     * Requires a completed load, since it reads subscriptionData's current data.
     */
    protected PbPermission getPermission(PbPermissionType type) {
        return PbPermissionConverter.fromContentSubscriptions(subscriptionData.getCurrentData(), type);
    }
}
