/*
 * Holds the element list of one row for data binding. setItems keeps the caller's list itself, not
 * a copy, and notifies a single property id so bound views re-read getItems.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.jaltavo.core.data.partner.OnlineShoppingElement;

import java.util.List;

import javax.inject.Inject;

public class ShopListViewModelObservable extends BaseObservable {

    private List<OnlineShoppingElement> items;

    @Inject
    public ShopListViewModelObservable() {
    }

    public void setItems(List<OnlineShoppingElement> items) {
        this.items = items;
        notifyPropertyChanged(92);
    }

    @Bindable
    public List<OnlineShoppingElement> getItems() {
        return items;
    }
}
