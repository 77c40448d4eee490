/*
 * Base fragment for an account permissions screen. It loads entitlement consents and then content
 * subscriptions from two REST APIs, and hands the results to refresh hooks that subclasses
 * implement. It tracks the user's edits in changedPermissions so that a save action can submit
 * them. bindPermissionView records each bound permission as the baseline and installs a listener
 * that adds or drops pending edits and rebuilds the options menu. The menu shows the save item
 * only while edits remain. Saving sends entitlement edits and subscription edits as two separate
 * requests, and each success passes permissions and changedPermissions to a converter, then
 * refreshes its views.
 */
package de.jaltavo.app.ui.accountoverview;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.model.responses.GetEntitlementConsentsResponse;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionCache;
import de.jaltavo.core.data.permission.PbPermissionConverter;
import de.jaltavo.core.data.permission.PbPermissionType;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.model.FormDataHolder;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

public abstract class AbstractMyAccountPermissionFragment extends BaseFragment {

    /**
     * A Provider rather than a single instance, so createErrorCommand builds a new command for
     * each request chain.
     */
    @Inject
    Provider<ErrorCommand> errorCommandProvider;

    @Inject RestApiCore restApi;
    @Inject RestAPICommonCore commonRestApi;
    @Inject Gson gson;

    @Inject SharedPrefManager sharedPrefManager;
    @Inject NetworkUtils networkUtils;
    @Inject PaybackConfig paybackConfig;

    /**
     * Null until the first entitlement response arrives and replaced on every later one.
     * getPermission reads it for any type that has not been bound yet.
     */
    private FormDataHolder<GetEntitlementConsentsResponse> entitlementConsentsHolder;
    private FormDataHolder<GetContentSubscriptionsResponse> contentSubscriptionsHolder;

    /**
     * Last bound state per type, filled by bindPermissionView even for permissions whose view is
     * hidden.
     */
    private HashMap<PbPermissionType, PbPermission> permissions = new HashMap<>();
    /**
     * Pending user edits per type. Whether this map is empty decides if the save item is shown and
     * if a finished request rebuilds the menu.
     */
    private HashMap<PbPermissionType, PbPermission> changedPermissions = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_account_permissions;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public void onEvent(ReloadViewEvent event) {
        // A reload request and a confirmed login both rerun the whole load chain with the stored
        // token.
        loadPermissionsDelayed();
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public void onEvent(LoginConfirmedEvent event) {
        loadPermissionsDelayed();
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_myaccount_permissions;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        loadPermissionsDelayed();
        setHasOptionsMenu(true);
    }

    private void loadPermissionsDelayed() {
        // Posts the load 50 ms later with the token of the User stored under "User", falling back
        // to a new User when none is stored.
        postDelayed(() -> loadEntitlementConsents(sharedPrefManager.getOrDefault("User", User.class, new User()).getToken()), 50);
    }

    /**
     * Shows the label when at least one of the given permissions has a status other than -1. If no
     * permissions are passed, the label is hidden.
     */
    protected void bindPermissionLabel(TextView labelView, @StringRes int stringResId, PbPermission... permissions) {
        boolean visible = false;
        for (PbPermission permission : permissions) {
            // a status of -1 marks a permission that is not shown
            if (permission.getSubscriptionStatus() != -1) {
                visible = true;
            }
        }

        labelView.setVisibility(visible ? View.VISIBLE : View.GONE);

        labelView.setText(getString(stringResId));
    }

    /**
     * Binds one permission to its view and makes it the new baseline. Any pending edit for that
     * type is discarded, so rebinding after a refresh resets the user's change for it.
     */
    protected void bindPermissionView(MyAccountPermissionView permissionView, PbPermission permission) {

        if (permission.getSubscriptionStatus() == -1) {
            permissionView.setVisibility(View.GONE);
        } else {
            permissionView.setVisibility(View.VISIBLE);
            permissionView.setPermission(permission);
        }

        permissions.put(permission.getType(), permission);
        changedPermissions.remove(permission.getType());

        // The listener compares the view's old and new values. If they are equal, the edit is
        // dropped; otherwise it is stored. So toggling a switch away and back leaves no entry and
        // hides save again.
        permissionView.setOnPermissionChangedListener((oldPermission, newPermission) -> {
            if (oldPermission.equals(newPermission)) {
                changedPermissions.remove(newPermission.getType());
            } else {
                changedPermissions.put(newPermission.getType(), newPermission);
            }

            // Rebuilding the menu reruns onCreateOptionsMenu, which sets save visibility from
            // changedPermissions.
            getActivity().invalidateOptionsMenu();
        });
    }

    /**
     * Prefers the bound value. While the map is empty or lacks the type, for example before any
     * view is bound, it converts the permission from the loaded entitlement consents instead.
     */
    protected PbPermission getPermission(PbPermissionType type) {
        return permissions != null && !permissions.isEmpty() && permissions.containsKey(type) ? permissions.get(type)
                : PbPermissionConverter.fromEntitlementConsents(entitlementConsentsHolder.getCurrentData(), type);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_change_data, menu);
        menu.findItem(R.id.action_save).setVisible(!changedPermissions.isEmpty());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // When offline, only a snackbar is posted. Otherwise, if the subclass allows it, the item
        // is disabled and the edits are sent. Every save click returns true and so is consumed
        // here.
        if (item.getItemId() == R.id.action_save) {
            if (networkUtils.isOffline()) {
                EventBus.getDefault().post(SnackbarEventFactory.offlineError(getContext()));
            } else {
                if (canSubmitChanges()) {
                    // The item stays disabled until the menu is inflated again, which happens once
                    // a request ends with changedPermissions empty.
                    item.setEnabled(false);

                    submitChanges(sharedPrefManager.getOrDefault("User", User.class, new User()));
                }
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * For each pending edit, updates a cached copy only if one already exists under the type's
     * enum name; no new cache entry is created. It also clears the stored coupon update time for
     * types the subclass flags.
     */
    private void saveChangedPermissions() {
        for (PbPermission permission : changedPermissions.values()) {

            if (sharedPrefManager.contains(permission.getType().name())) {
                PbPermissionCache cache = sharedPrefManager.get(permission.getType().name(), PbPermissionCache.class);
                cache.setPermission(permission);
                sharedPrefManager.put(permission.getType().name(), cache);
            }

            if (needsCouponTimeReset(permission.getType())) {
                paybackConfig.remove("COUPON_LAST_UPDATE_TIME");
            }
        }
    }

    private void submitChanges(final User user) {

        List<EntitlementConsentType> entitlementChanges = PbPermissionConverter.toEntitlementConsents(changedPermissions.values());
        if (!entitlementChanges.isEmpty()) {
            // The progress dialog is shown on subscribe and hidden after either success or error.
            addDisposable(
                    requestEntitlementUpdate(user.getToken(), entitlementChanges)
                            .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                            .doAfterTerminate(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                            .subscribe(response -> {
                                // The cache is written from the pending edits before they are
                                // handed to moveEntitlementPermissions. The menu is rebuilt only once
                                // no edits remain, so it is left alone while the other request is
                                // still open.
                                saveChangedPermissions();
                                PbPermissionConverter.moveEntitlementPermissions(permissions, changedPermissions);
                                refreshPermissionViews();

                                if (changedPermissions.isEmpty()) {
                                    getActivity().invalidateOptionsMenu();
                                }
                            }, new Command<Throwable>() {
                                @Override
                                protected Result process(Throwable data) {
                                    refreshPermissionViews();

                                    if (changedPermissions.isEmpty()) {
                                        getActivity().invalidateOptionsMenu();
                                    }

                                    return Result.Continue;
                                }
                            }.setNext(createErrorCommand())));
        }

        // Built from the same pending map as the entitlement list. Each request rebuilds the menu
        // only when no edits are left after it finishes.
        List<ContentSubscriptionType> subscriptionChanges = PbPermissionConverter.toContentSubscriptions(changedPermissions.values());
        if (!subscriptionChanges.isEmpty()) {

            addDisposable(
                    requestSubscriptionUpdate(user.getToken(), subscriptionChanges)
                            .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                            .doAfterTerminate(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                            .subscribe(response -> {
                                PbPermissionConverter.moveContentPermissions(permissions, changedPermissions);
                                refreshSubscriptionViews();

                                if (changedPermissions.isEmpty()) {
                                    getActivity().invalidateOptionsMenu();
                                }
                            }, new Command<Throwable>() {
                                @Override
                                protected Result process(Throwable data) {
                                    refreshSubscriptionViews();

                                    if (changedPermissions.isEmpty()) {
                                        getActivity().invalidateOptionsMenu();
                                    }

                                    return Result.Continue;
                                }
                            }.setNext(createErrorCommand())));
        }
    }

    /**
     * Update calls apply the scheduling transformer first and error handling second. The load
     * chains apply the same pair again, in the other order.
     */
    private Single<Response<UpdateEntitlementConsentsResponse>> requestEntitlementUpdate(String token, List<EntitlementConsentType> changes) {
        return restApi
                .updateEntitlementConsents(token, changes)
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()));
    }

    private Single<Response<UpdateContentSubscriptionsResponse>> requestSubscriptionUpdate(String token, List<ContentSubscriptionType> changes) {
        return commonRestApi
                .updateContentSubscriptions(token, changes)
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()));
    }

    /**
     * The progress dialog shown here is hidden after termination only when the view is inactive.
     * In the active case loadContentSubscriptions runs next and hides it at its own end.
     */
    private void loadEntitlementConsents(final String token) {
        addDisposable(fetchEntitlementConsents(token)
                .compose(Transformers.withErrorHandling(getContext()))
                .compose(Transformers.singleTransformer())
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                .doAfterTerminate(() -> {
                    if (!isViewActive()) {
                        EventBus.getDefault().post(new HideProgressDialogEvent());
                    }
                })
                .subscribe(response -> {
                    entitlementConsentsHolder = new FormDataHolder<>(GetEntitlementConsentsResponse.class, gson);
                    entitlementConsentsHolder.setCurrentData(response.body());

                    // An active view continues to the subscription load, which refreshes the
                    // permission views itself. Otherwise the permission views are refreshed right
                    // away.
                    if (isViewActive()) {
                        loadContentSubscriptions(token, null);
                    } else {
                        refreshPermissionViews();
                    }
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(Throwable data) {
                        // If the view is active, Return stops the chain here and the error goes to
                        // loadContentSubscriptions, which raises it after showing subscriptions.
                        // If it is inactive, Continue hands the error to ErrorCommand now.
                        Result result;
                        if (isViewActive()) {
                            result = Result.Return;
                            loadContentSubscriptions(token, data);
                        } else {
                            result = Result.Continue;
                        }
                        return result;
                    }
                }.setNext(createErrorCommand())));
    }

    /**
     * A non-null error means the entitlement load failed. The subscriptions are still loaded and
     * shown, but the permission views are not refreshed from the entitlement data.
     */
    private void loadContentSubscriptions(final String token, final Throwable error) {
        addDisposable(fetchContentSubscriptions(token)
                .compose(Transformers.withErrorHandling(getContext()))
                .compose(Transformers.singleTransformer())
                .doAfterTerminate(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                .flatMap(response -> {
                    contentSubscriptionsHolder = new FormDataHolder<>(GetContentSubscriptionsResponse.class, gson);
                    contentSubscriptionsHolder.setCurrentData(response.body());

                    refreshSubscriptionViews();

                    // an earlier failure of the entitlement request is passed on after the subscriptions are shown
                    if (error == null) {
                        refreshPermissionViews();
                        return Single.just(response);
                    }
                    return Single.<Response<GetContentSubscriptionsResponse>>error(error);
                })
                .subscribe(response -> {
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(Throwable data) {
                        // Covers a failed subscription fetch after a successful entitlement load:
                        // the permission views are still refreshed. When the error was replayed
                        // from flatMap, nothing is refreshed here.
                        if (error == null) {
                            refreshPermissionViews();
                        }
                        return null;
                    }
                }.setNext(createErrorCommand())));
    }

    private Single<Response<GetEntitlementConsentsResponse>> fetchEntitlementConsents(String token) {
        return restApi.
                getEntitlementConsents(token)
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()));
    }

    private Single<Response<GetContentSubscriptionsResponse>> fetchContentSubscriptions(String token) {
        return commonRestApi.getContentSubscriptions(token)
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()));
    }

    /**
     * Each chain gets its own ErrorCommand, tagged with this screen's tracking view id.
     */
    private ErrorCommand createErrorCommand() {
        return errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId());
    }

    /**
     * Subclass hooks. isViewActive decides whether loading chains on to subscriptions,
     * canSubmitChanges gates saving, and initViews runs once in onViewCreated before the first
     * load is scheduled.
     */
    abstract protected void refreshPermissionViews();

    abstract protected void refreshSubscriptionViews();

    abstract protected boolean isViewActive();

    abstract protected boolean canSubmitChanges();

    abstract protected boolean needsCouponTimeReset(PbPermissionType type);

    abstract protected void initViews();
}
