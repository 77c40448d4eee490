/*
 * Wraps an injected FeaturedShopViewModelObservable and forwards setElement to it, so views bound
 * to the observable's getters refresh.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import javax.inject.Inject;

public class FeaturedShopViewModel extends BaseViewModel<FeaturedShopViewModelObservable> {
    @Inject
    public FeaturedShopViewModel() {
    }

    public final void setElement(OnlineShoppingElement element) {
        getObservable().setElement(element);
    }
}
