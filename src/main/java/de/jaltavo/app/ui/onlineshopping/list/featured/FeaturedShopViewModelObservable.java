/*
 * Exposes one online shopping element to data binding. setElement stores it and notifies the bound
 * properties, and each getter derives its value from the stored element, falling back to empty or
 * hidden defaults while it is null. The logo getter turns the element's logo value into a full
 * address through the injected UrlBuilder.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import javax.inject.Inject;

public class FeaturedShopViewModelObservable extends BaseObservable {

    private final UrlBuilder urlBuilder;
    private OnlineShoppingElement element;

    @Inject
    public FeaturedShopViewModelObservable(UrlBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    @Bindable
    public final OnlineShoppingElement getElement() {
        return element;
    }

    public final void setElement(OnlineShoppingElement element) {
        this.element = element;
        // Each call signals one bindable property id. A new getter that depends on element needs
        // its id added here, or bound views keep stale values.
        notifyPropertyChanged(91);
        notifyPropertyChanged(73);
        notifyPropertyChanged(23);
        notifyPropertyChanged(42);
        notifyPropertyChanged(25);
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getDisplayName() {
        return element == null ? "" : element.getPartnerDisplayName();
    }

    @Bindable
    public String getIncentiveText() {
        // A special incentive that is not blank wins; otherwise the regular incentive text is
        // returned, even if that one is blank.
        return element == null ? "" : StringUtils.isBlank((CharSequence) element.getIncentivationSpecial()) ? element.getIncentivation() : element.getIncentivationSpecial();
    }

    @Bindable
    public int getDealsCount() {
        return (element == null) || (element.getDealsCount() == null) ? 0 : element.getDealsCount();
    }

    @Bindable
    public int getDealsVisibility() {
        // Hidden for a null element, a null count or a count of zero; for example, a count of 2
        // shows the deals view.
        return (element == null) || (element.getDealsCount() == null) || (0 == element.getDealsCount()) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getLogoUrl() {
        return (element != null) && !StringUtils.isBlank((CharSequence) element.getPartnerLogo()) ? urlBuilder.getOnlineShoppingPartnerLogoUrl(element.getPartnerLogo()) : "";
    }
}
