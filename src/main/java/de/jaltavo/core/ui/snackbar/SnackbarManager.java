/*
 * Shows styled snackbars in a given activity, either from a ShowSnackbarEvent or from direct type,
 * text and duration arguments, without checking any lifecycle state. The event entry points apply
 * the offline check and choose between an action routed through the EventBus by id and an action
 * handled by a supplied click listener. Every show method styles by SnackbarType, dismisses the
 * previously kept snackbar, shows the new one and keeps it so dismiss() can close it later.
 */
package de.jaltavo.core.ui.snackbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.util.networking.NetworkUtils;

public class SnackbarManager {

    private Snackbar snackbar;
    private NetworkUtils networkUtils;

    /**
     * Only the two event entry points consult networkUtils.
     */
    public SnackbarManager(NetworkUtils networkUtils) {
        this.networkUtils = networkUtils;
    }

    // region Public Methods -------------------------------------------------------------------------------------------
    public void showEventInFragment(ShowSnackbarEvent showEvent, Fragment fragment) {
        // Same offline rule as SnackbarHelper: only a network-required event while offline is
        // dropped.
        if (!showEvent.isNetworkRequired() || !networkUtils.isOffline()) {
            // Without a listener, the action is reported by id as a SnackbarClickedEvent; with a
            // listener, the listener handles the tap directly.
            if (showEvent.getListener() == null) {
                showSnackbar(showEvent.getType(), showEvent.getMessage(), showEvent.getActionText(), showEvent.getActionId(), showEvent.getExtras(), showEvent.getDuration(), fragment.getActivity());
            } else {
                showSnackbarWithListener(showEvent.getType(), showEvent.getMessage(), showEvent.getDuration(), fragment.getActivity(), showEvent.getActionText(), showEvent.getListener());
            }
        }
    }

    public void showEventInActivity(ShowSnackbarEvent showEvent, Activity activity) {
        if (!showEvent.isNetworkRequired() || !networkUtils.isOffline()) {
            if (showEvent.getListener() == null) {
                showSnackbar(showEvent.getType(), showEvent.getMessage(), showEvent.getActionText(), showEvent.getActionId(), showEvent.getExtras(), showEvent.getDuration(), activity);
            } else {
                showSnackbarWithListener(showEvent.getType(), showEvent.getMessage(), showEvent.getDuration(), activity, showEvent.getActionText(), showEvent.getListener());
            }
        }
    }

    @Deprecated
    public void showSnackbar(SnackbarType type, String message, String actionText, @IdRes int actionId, @Nullable Bundle extras, int duration, Activity activity) {
        // The duration goes straight to make(), unlike SnackbarHelper, which adjusts it first.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration);

        styleSnackbar(snackbar, type, activity);

        // An action is attached only for non-blank text and a positive id, so the default id 0
        // shows no action button.
        if (!StringUtils.isBlank((CharSequence) actionText) && actionId > 0) {
            snackbar.setActionTextColor(ContextCompat.getColor(activity, type.getActionColor()));

            snackbar.setAction(actionText, view -> EventBus.getDefault().post(new SnackbarClickedEvent(actionId, extras)));
        }
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
        dismiss();
        snackbar.show();
        this.snackbar = snackbar;
    }

    public void showSnackbarWithListener(SnackbarType type, String message, int duration, Activity activity, String actionText, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration);

        styleSnackbar(snackbar, type, activity);

        // Only the text is checked, because the listener handles the tap and no id is needed.
        if (!StringUtils.isBlank((CharSequence) actionText)) {
            snackbar.setActionTextColor(ContextCompat.getColor(activity, type.getActionColor()));

            snackbar.setAction(actionText, listener);
        }
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
        // Dismissing before the new snackbar is stored means dismiss() closes only the previous
        // one.
        dismiss();
        snackbar.show();
        this.snackbar = snackbar;
    }

    public void showSnackbarWithResAction(SnackbarType type, @StringRes int messageId, int duration, Activity activity, @StringRes int actionTextId, View.OnClickListener listener) {
        // The message and action text are resource ids here, and Snackbar resolves them itself.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), messageId, duration);

        styleSnackbar(snackbar, type, activity);

        // An actionTextId of 0, as passed by showSnackbarRes, attaches no action.
        if (actionTextId > 0) {
            snackbar.setActionTextColor(ContextCompat.getColor(activity, type.getActionColor()));

            snackbar.setAction(actionTextId, listener);
        }
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
        dismiss();
        snackbar.show();
        this.snackbar = snackbar;
    }

    public void showSnackbarRes(SnackbarType type, @StringRes int messageId, int duration, Activity activity) {
        showSnackbarWithResAction(type, messageId, duration, activity, 0, null);
    }

    /**
     * Does nothing when no snackbar is kept.
     */
    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
    // endregion

    // region Private Methods ------------------------------------------------------------------------------------------

    private void styleSnackbar(Snackbar snackbar, SnackbarType type, Activity activity) {
        // Colours come from the type's resources; the message view uses left gravity and shows up
        // to three lines with no ellipsis.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, type.getBackgroundColor()));

        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setGravity(Gravity.LEFT);
        snackbarTextView.setTextColor(ContextCompat.getColor(activity, type.getTextColor()));
        snackbarTextView.setMaxLines(3);
        snackbarTextView.setEllipsize(null);
    }
    // endregion

}
