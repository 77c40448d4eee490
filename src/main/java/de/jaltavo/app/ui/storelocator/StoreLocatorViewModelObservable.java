/*
 * Holds the bindable state of the store locator map screen: locate-button and search-here
 * visibility, the locating flag, the selected store and the locate icon. Setters raise
 * property-change notifications so bound views refresh. Until changed, the search-here status is
 * visible, nothing is selected and the locate icon is inactive.
 */
package de.jaltavo.app.ui.storelocator;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.app.R;

import javax.inject.Inject;

public class StoreLocatorViewModelObservable extends BaseObservable {
    /**
     * Defaults to 0, which equals View.VISIBLE, until initialize sets it from the map's
     * my-location state.
     */
    private int fabVisibility;
    private int statusVisibility = View.VISIBLE;
    private boolean locating = false;

    private StoreItem storeItem;

    private int locateIcon = R.drawable.ic_location_inactive;

    @Inject
    public StoreLocatorViewModelObservable() {
    }

    @Bindable
    public int getStatusVisibility() {
        return this.statusVisibility;
    }

    public void setStatusVisibility(int statusVisibility) {
        // The check skips notifications when the value is unchanged, which matters because camera
        // movement calls this repeatedly; the other setters always notify.
        if (this.statusVisibility != statusVisibility) {
            this.statusVisibility = statusVisibility;
            notifyPropertyChanged(86);
        }
    }

    @Bindable
    public int getFabVisibility() {
        return fabVisibility;
    }

    public void setFabVisibility(int fabVisibility) {
        this.fabVisibility = fabVisibility;
        notifyPropertyChanged(66);
    }

    @Bindable
    public boolean isLocating() {
        return this.locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
        notifyPropertyChanged(45);
    }

    @Bindable
    public StoreItem getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(StoreItem storeItem) {
        this.storeItem = storeItem;
        notifyPropertyChanged(89);
    }

    @Bindable
    public int getLocateIcon() {
        return locateIcon;
    }

    public void setLocateIcon(int locateIcon) {
        this.locateIcon = locateIcon;
        notifyPropertyChanged(65);
    }
}
