/*
 * Forwards setElement to its injected grid-item observable, whose getters supply the text, colors,
 * icon and logo shown for one shop grid cell.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import javax.inject.Inject;

public class ShopGridItemViewModel extends BaseViewModel<ShopGridItemViewModelObservable> {
    @Inject
    public ShopGridItemViewModel() {
    }

    public final void setElement(OnlineShoppingElement element) {
        getObservable().setElement(element);
    }
}
