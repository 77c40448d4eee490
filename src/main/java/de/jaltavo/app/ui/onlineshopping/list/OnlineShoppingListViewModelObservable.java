/*
 * Bindable state of the online shopping list: the selected tab, the featured list, the shop map,
 * and the loading and empty flags. Each setter stores its value and notifies property ids so that
 * bound views re-read the getters. The visibility getters are derived from loading and empty, and
 * the title resource from the selected tab.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link BaseObservable} for the Online Shopping List page.
 */
public class OnlineShoppingListViewModelObservable extends BaseObservable {

    /**
     * -1 means no tab chosen yet; 0 is the featured tab and 1 the shop map.
     */
    private int selectedTab = -1;
    /**
     * Starts as an empty list, and the shop map as an empty map, so the binding adapters get a
     * value before the first load.
     */
    private List<OnlineShoppingElement> featuredShops = new ArrayList<>();
    private LinkedHashMap<String, List<OnlineShoppingElement>> shopMap = new LinkedHashMap<>();
    private boolean loading = false;
    private boolean empty = false;

    @Inject
    public OnlineShoppingListViewModelObservable() {
    }

    public void setShopMap(LinkedHashMap<String, List<OnlineShoppingElement>> shopMap) {
        this.shopMap = shopMap;
        notifyPropertyChanged(92);
    }

    @Bindable
    public LinkedHashMap<String, List<OnlineShoppingElement>> getShopMap() {
        return shopMap;
    }

    void setFeaturedShops(List<OnlineShoppingElement> featuredShops) {
        this.featuredShops = featuredShops;
        notifyPropertyChanged(37);
    }

    @Bindable
    public List<OnlineShoppingElement> getFeaturedShops() {
        return featuredShops;
    }

    @Bindable
    public int getSelectedTab() {
        return selectedTab;
    }

    void setSelectedTab(int selectedTab) {
           this.selectedTab = selectedTab;
        notifyPropertyChanged(90);
    }

    @Bindable
    public int getEmptyVisibility() {
        return empty ? View.VISIBLE : View.GONE;
    }

    void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(35);
        notifyPropertyChanged(53);
    }

    @Bindable
    public int getLoadingVisibility() {
        return loading ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getContentVisibility() {
        // Content shows only when neither flag is set; for example, loading false and empty true
        // hide the content and show the empty view.
        return loading || empty ? View.GONE : View.VISIBLE;
    }

    void setLoadingForTab(boolean loading, int tabId) {
        // Example: with tab 0 selected, a call for tab 1 sets loading; a call for tab 0 changes
        // nothing.
        if (tabId != selectedTab) { //only set loadingVisibility if changed tab
            this.loading = loading;
            notifyPropertyChanged(54);
            notifyPropertyChanged(53);
        }
    }

    void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(54);
        notifyPropertyChanged(53);
    }


    /**
     * Not bindable; read by the view model for tracking and as the page view id.
     */
    public int getTitleResId() {
        switch (selectedTab) {
            case 0:
                return R.string.adb_shopping_featured;
            case 1:
                return R.string.adb_shopping_azlist;
            default:
                return -1;
        }
    }

}
