/*
 * Holds the consent screen's bindable state: a loading flag and a status code. Each setter stores
 * its value and then notifies a fixed property id, 97 for loading and 124 for status. That
 * notification is how EntitlementActivity.onPropertyChanged sees status changes and decides
 * whether to finish or show an error.
 */
package de.jaltavo.app.mobileintegration;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.jaltavo.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class EntitlementViewModelObservable extends BaseObservable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewActions {
    }

    private boolean loading = false;
    // 0 = success, 1 = initial, 2 = error
    private int status = 1;

    @Inject
    public EntitlementViewModelObservable() {
        super();
    }

    @Bindable
    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    /**
     * Notifies even when the new status equals the old one, so a second failure in a row shows the
     * error snackbar again.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(124);
    }

    /**
     * Returns a fixed string resource id, which the view model uses for page and action tracking.
     */
    public int getTitleResId() {
        return R.string.adb_mi_entitlement;
    }

}
