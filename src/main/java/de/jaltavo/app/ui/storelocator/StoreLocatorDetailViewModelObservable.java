/*
 * Holds the bindable state of the branch detail screen: the loaded store item, a loading flag and
 * an empty-state flag, plus section visibilities derived from the item's branch info. The view
 * model writes it through the setters, and each setter raises property-change notifications so
 * bound views re-read the getters.
 */
package de.jaltavo.app.ui.storelocator;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.core.common.internal.util.StringUtils;

import javax.inject.Inject;

public class StoreLocatorDetailViewModelObservable extends BaseObservable {

    private boolean loading;

    private StoreItem storeItem;
    private boolean emptyState;


    @Inject
    public StoreLocatorDetailViewModelObservable() {
    }

    @Bindable
    public int getBranchHoursVisibility() {
        // Hours show only when the item, its branch info and a non-blank hours string all exist;
        // any null link yields GONE.
        return storeItem != null && storeItem.getBranchInfo() != null && !StringUtils.isBlank(storeItem.getBranchInfo().branchHours) ? View.VISIBLE : View.GONE;
    }


    @Bindable
    public int getFeaturesVisibility() {
        // Features show only when the feature set holds a non-null, non-empty item list.
        return storeItem != null && storeItem.getBranchInfo() != null && storeItem.getBranchInfo().branchFeatureContentSet != null && storeItem.getBranchInfo().branchFeatureContentSet.featureItem != null && !storeItem.getBranchInfo().branchFeatureContentSet.featureItem.isEmpty() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getEmptyStateVisibility() {
        return this.emptyState ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(93);
    }

    @Bindable
    public StoreItem getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(StoreItem storeItem) {
        this.storeItem = storeItem;
        // The visibility getters read the field just assigned, so the item must be stored first; a
        // null item, or one with neither hours nor features, marks the screen empty.
        this.emptyState = this.storeItem == null || (getBranchHoursVisibility() == View.GONE && getFeaturesVisibility() == View.GONE);
        notifyPropertyChanged(101);
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
        // Three property ids are notified, one after another, for every change of the flag.
        notifyPropertyChanged(13);
        notifyPropertyChanged(100);
        notifyPropertyChanged(34);
    }
}
