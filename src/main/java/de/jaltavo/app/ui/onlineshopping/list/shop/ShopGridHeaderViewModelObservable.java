/*
 * Stores one header title for data binding. setTitle notifies a single property id so views bound
 * to getTitle re-read it.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import javax.inject.Inject;

public class ShopGridHeaderViewModelObservable extends BaseObservable {

    private String title;

    @Inject
    ShopGridHeaderViewModelObservable() {
    }

    public final void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(115);
    }

    @Bindable
    public final String getTitle() {
        return title;
    }
}
