/*
 * Turns string resources, API errors and the offline case into ShowSnackbarEvents and posts them
 * on the injected EventBus, either normally or as sticky events. Every show method resolves its
 * text through the held Context and then goes through postEvent.
 */
package de.jaltavo.core.ui.snackbar;

import android.content.Context;
import android.support.annotation.StringRes;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.reactive.ApiError;

public class SnackbarEventManager {

    private Context context;
    private EventBus eventBus;

    public SnackbarEventManager(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    /**
     * Always ERROR type, because the event is built by SnackbarEventFactory.fromMessage.
     */
    public void showErrorResource(@StringRes int resource, boolean sticky) {
        ShowSnackbarEvent errorSnackbarMessage = SnackbarEventFactory.fromMessage(context.getString(resource));
        postEvent(errorSnackbarMessage, sticky);
    }

    public void showSnackbar(SnackbarType type, @StringRes int resource, boolean sticky) {
        ShowSnackbarEvent errorSnackbarMessage = new ShowSnackbarEvent(type, context.getString(resource));
        postEvent(errorSnackbarMessage, sticky);
    }

    /**
     * Builds the event without posting it, for callers that deliver it themselves.
     */
    public ShowSnackbarEvent createSnackbarEvent(SnackbarType type, @StringRes int resource, boolean networkRequired) {
        return new ShowSnackbarEvent(type, context.getString(resource), networkRequired);
    }

    public void showApiError(ApiError error, boolean sticky) {
        ShowSnackbarEvent errorSnackbarMessage = SnackbarEventFactory.fromApiError(context, error);
        postEvent(errorSnackbarMessage, sticky);
    }

    public void showOfflineError(boolean sticky) {
        ShowSnackbarEvent errorSnackbarMessage = SnackbarEventFactory.offlineError(context);
        postEvent(errorSnackbarMessage, sticky);
    }

    /**
     * A sticky post also keeps the event on the bus as the latest of its class, so a subscriber
     * that starts later can still fetch it from the bus.
     */
    private void postEvent(Object event, boolean sticky) {
        if (sticky) {
            eventBus.postSticky(event);
        } else {
            eventBus.post(event);
        }
    }

}
