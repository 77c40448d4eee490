/*
 * Holds an injected header observable and forwards setTitle to it, so the bound header text
 * updates.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import de.jaltavo.app.ui.BaseViewModel;

import javax.inject.Inject;

public class ShopGridHeaderViewModel extends BaseViewModel<ShopGridHeaderViewModelObservable> {

    @Inject
    public ShopGridHeaderViewModel() {
    }

    public final void setTitle(String title) {
        getObservable().setTitle(title);
    }
}
