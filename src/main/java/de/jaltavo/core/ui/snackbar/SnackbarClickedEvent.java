/*
 * Posted on the default EventBus when a snackbar's action is tapped, carrying the action id and
 * extras of the shown event.
 */
package de.jaltavo.core.ui.snackbar;

import android.os.Bundle;
import android.support.annotation.IdRes;

public class SnackbarClickedEvent {

    private int actionId;
    private Bundle extras;

    public SnackbarClickedEvent(@IdRes int actionId, Bundle extras) {
        this.actionId = actionId;
        this.extras = extras;
    }
}
