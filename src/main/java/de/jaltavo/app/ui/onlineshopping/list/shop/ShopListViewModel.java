/*
 * Forwards a row's element list to its injected observable so views bound to its items refresh.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import java.util.List;

import javax.inject.Inject;

public class ShopListViewModel extends BaseViewModel<ShopListViewModelObservable> {
    @Inject
    public ShopListViewModel() {
    }

    public final void setItems(List<OnlineShoppingElement> items) {
        getObservable().setItems(items);
    }
}
