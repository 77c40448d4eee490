/*
 * Displays snackbars in the activity's content view in response to ShowSnackbarEvent and
 * HideSnackbarEvent, and on start replays a pending sticky ShowSnackbarEvent from the default
 * EventBus. Each show passes lifecycle and activity checks, styles the snackbar by its
 * SnackbarType, dismisses the previous snackbar and keeps the new one so a later hide can close
 * it. attachComponent must inject networkUtils before any show events arrive.
 */
package de.jaltavo.core.ui.snackbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.ui.helpers.BaseHelper;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Inject;

/**
 * Keeps at most one snackbar reference, the last one shown, and clears it on dismiss.
 */
public class SnackbarHelper extends BaseHelper {

    // region Private Fields -------------------------------------------------------------------------------------------
    private Snackbar snackbar;
    // endregion

    // region Dependency Injection -------------------------------------------------------------------------------------
    @Inject
    NetworkUtils networkUtils;
    // endregion

    @Override
    protected void attachComponent(Activity activity, CountrySpecificCoreComponent coreComponent) {
        coreComponent.inject(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(ShowSnackbarEvent showEvent) {
        // Shows the event when it does not need the network, or when it does and the device is
        // online; only a network-required event while offline is dropped.
        if (!showEvent.isNetworkRequired() || !networkUtils.isOffline()) {
            showSnackbar(showEvent);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(HideSnackbarEvent hideEvent) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Removing the sticky event after showing it makes it appear once, not on every start.
        ShowSnackbarEvent stickyEvent = EventBus.getDefault().getStickyEvent(ShowSnackbarEvent.class);

        if (stickyEvent != null) {
            showSnackbar(stickyEvent);
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    protected void showSnackbar(ShowSnackbarEvent showSnackbarEvent) {
        // Skips showing while the helper is destroyed, detached or stopped, or while the activity
        // is null or finishing, because the snackbar attaches to that activity's content view.
        if (!isDestroyed() && !isDetached() && !isStopped()) {
            Activity activity = getActivity();

            if (activity != null && !activity.isFinishing()) {
                show(showSnackbarEvent.getType(), showSnackbarEvent.getMessage(), showSnackbarEvent.getActionText(), showSnackbarEvent.getActionId(), showSnackbarEvent.getExtras(), showSnackbarEvent.getDuration());
            }
        }
    }

    protected void show(SnackbarType type, String message, String actionText, @IdRes int actionId, @Nullable Bundle extras, int duration) {
        // Any duration except LENGTH_INDEFINITE becomes 5000 here; for example, LENGTH_LONG is
        // passed to make() as 5000 and then restored by setDuration.
        int makeDuration = duration != Snackbar.LENGTH_INDEFINITE ? 5000 : duration;

        // the duration given to make() is replaced by setDuration()
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, makeDuration).setDuration(duration);

        styleSnackbar(snackbar, type);

        // The action needs both non-blank text and a positive id; tapping it posts a
        // SnackbarClickedEvent on the default bus rather than handling the click here.
        if (!StringUtils.isBlank((CharSequence) actionText) && actionId > 0) {
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), type.getActionColor()));

            snackbar.setAction(actionText, view -> EventBus.getDefault().post(new SnackbarClickedEvent(actionId, extras)));
        }
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
        // The old snackbar is dismissed before the new one is stored, because dismiss() closes
        // whatever the field currently holds.
        dismiss();
        snackbar.show();
        this.snackbar = snackbar;
    }

    /**
     * Clearing the field makes repeated hide events do nothing.
     */
    protected void dismiss() {
        if (!isDestroyed() && !isDetached() && !isStopped() && snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    private void styleSnackbar(Snackbar snackbar, SnackbarType type) {
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), type.getBackgroundColor()));

        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setGravity(Gravity.LEFT);
        snackbarTextView.setTextColor(ContextCompat.getColor(getContext(), type.getTextColor()));
        snackbarTextView.setMaxLines(3);
        snackbarTextView.setEllipsize(null);
    }

}
