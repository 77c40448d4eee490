/*
 * Decides whether the app must or may be updated and shows the matching dialog. fetchForceUpdate
 * uses the cached Configuration from shared preferences while it is from today, and otherwise
 * downloads a fresh one, stores it and matches it through ConfigConverter. If the download fails,
 * it falls back to the older cached copy, which may be null. A rule coming straight from a
 * download is emitted whether or not it is forced, but a rule read from the cache is emitted only
 * when its force flag is true. showForceUpdateDialog then takes a ForceUpdateEvent and builds the
 * alert, keeping the current dialog in a field so that a second call replaces it.
 */
package de.jaltavo.core.data.force;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.url.UrlDispatcher;

import io.reactivex.Maybe;

import timber.log.Timber;

public class ForceUpdateManager {
    private final GeneralRestApiCore restApi;
    private final SharedPrefManager prefManager;
    private final PaybackConfig config;
    private final TrackerDelegate tracker;
    private final UserContextManager userContextManager;
    private final PlaceholderHelper placeholderHelper;
    /**
     * Set while a load is in flight; it is cleared by doFinally once the returned Maybe completes,
     * errors or is disposed.
     */
    private boolean loading;
    private AlertDialog dialog;

    public ForceUpdateManager(GeneralRestApiCore restApi, SharedPrefManager prefManager, PaybackConfig config, TrackerDelegate tracker, UserContextManager userContextManager, PlaceholderHelper placeholderHelper) {
        this.restApi = restApi;
        this.prefManager = prefManager;
        this.config = config;
        this.tracker = tracker;
        this.userContextManager = userContextManager;
        this.placeholderHelper = placeholderHelper;
    }

    /**
     * A call made while a previous load has not finished returns an empty Maybe and does not start
     * a second request.
     */
    public synchronized Maybe<Android> fetchForceUpdate(Context context) {
        if (!loading) {
            loading = true;
            return loadForceUpdate(context)
                    .doFinally(() -> loading = false);
        }
        return Maybe.empty();
    }

    private Maybe<Android> loadForceUpdate(Context context) {
        Configuration configuration = prefManager.get(Configuration.TAG, Configuration.class);

        // A missing cache entry and a copy from an earlier day both lead to a network fetch.
        if (configuration == null || configuration.isExpired(config, CachePolicy.USE_CACHE)) {
            return fetchRemoteConfiguration(context, configuration);
        } else {
            return resolveFromConfiguration(context, configuration);
        }
    }

    private Maybe<Android> fetchRemoteConfiguration(Context context, Configuration configuration) {
        return restApi.fetchForceUpdate()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(Transformers.httpErrorOnly())
                .flatMapMaybe(response -> {
                    Configuration responseBody = response.body();
                    // The downloaded configuration is stored before matching, so it becomes the
                    // cache for later calls even when no rule fits this device.
                    prefManager.put(Configuration.TAG, responseBody);
                    final Android android = ConfigConverter.findMatchingAndroid(context, responseBody);
                    // Here any matching rule is emitted, including one whose force flag is false
                    // or null.
                    return android == null ? Maybe.empty() : Maybe.just(android);
                })
                .onErrorResumeNext(throwable -> {
                    String errorMsg = "error while loading force update file" + (throwable == null || StringUtils.isBlank(throwable.getMessage()) ? "" : "\n" + throwable.getMessage());
                    Timber.d(throwable, errorMsg);
                    EventBus.getDefault().postSticky(new DebugEvent(errorMsg));
                    // Falls back to the cached configuration that was passed in. If that is null,
                    // findMatchingAndroid returns null and the result is empty.
                    return resolveFromConfiguration(context, configuration);
                });
    }

    private Maybe<Android> resolveFromConfiguration(Context context, Configuration configuration) {
        final Android android = ConfigConverter.findMatchingAndroid(context, configuration);
        // Only a rule whose force flag is true is emitted from the cache.
        if (android != null && android.getForce() != null && android.getForce()) {
            return Maybe.just(android);
        }
        return Maybe.empty();
    }

    public void showForceUpdateDialog(Context context, final ForceUpdateEvent event) {
        // The screen is tracked only when no dialog is visible yet, so replacing a dialog that is
        // already showing is not counted twice.
        if (dialog == null || !dialog.isShowing()) {
            trackForceUpdateWelcome(context);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        final Android android = event.getAndroid();

        // Only the first button is used, so the rule's dialog must have at least one button or
        // get(0) throws. Dismissing or cancelling the dialog removes the sticky event from
        // EventBus.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Dialog_Alert_Main)
                .setTitle(android.getDialog().getHeadline())
                .setMessage(android.getDialog().getMessage())
                .setPositiveButton(android.getDialog().getButtons().get(0).getText(), null)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> EventBus.getDefault().removeStickyEvent(event))
                .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> EventBus.getDefault().removeStickyEvent(event));

        // A forced dialog cannot be closed with back or an outside tap and gets no cancel button.
        if (Boolean.TRUE.equals(android.getForce())) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(R.string.general_cancel_force_update, null);
        }

        dialog = builder.create();

        // The click listener is attached after show so it replaces the default handling, which
        // would close the dialog. That keeps a forced dialog open after the target is opened,
        // while a dialog that is not forced is dismissed here by hand.
        dialog.setOnShowListener(dialogInterface -> dialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> {
                    UrlDispatcher.dispatch(context, placeholderHelper, android.getDialog().getButtons().get(0).getTarget());

                    if (!Boolean.TRUE.equals(android.getForce())) {
                        dialog.dismiss();
                    }
                }));

        dialog.show();
    }

    private void trackForceUpdateWelcome(Context context) {
        tracker.omniturePage(R.string.adb_welcome_force_update).track();
    }
}
