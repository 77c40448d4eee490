/*
 * Exposes one shop element to a data-bound grid cell. setElement stores the element and notifies
 * each dependent property, and the getters derive text, resource ids and the logo address from it.
 * An element counts as special when its special incentive is not blank or its deals count is
 * nonzero, which switches the color and background. The deal label icon and its padding appear
 * only for deals without a special incentive. The context resolves plurals and dimensions, and the
 * UrlBuilder forms the logo address.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import javax.inject.Inject;

public class ShopGridItemViewModelObservable extends BaseObservable {

    private final UrlBuilder urlBuilder;
    private final Context context;
    private OnlineShoppingElement element;

    @Inject
    ShopGridItemViewModelObservable(@ForApplication Context context, UrlBuilder urlBuilder) {
        this.context = context;
        this.urlBuilder = urlBuilder;
    }

    @Bindable
    public OnlineShoppingElement getElement() {
        return element;
    }

    public final void setElement(OnlineShoppingElement element) {
        this.element = element;
        // Notifies one property id per dependent getter. A new getter that reads element needs its
        // id added here too.
        notifyPropertyChanged(91);
        notifyPropertyChanged(115);
        notifyPropertyChanged(116);
        notifyPropertyChanged(6);
        notifyPropertyChanged(75);
        notifyPropertyChanged(51);
        notifyPropertyChanged(52);
        notifyPropertyChanged(73);
    }

    @Bindable
    public String getDisplayName() {
        return element.getPartnerDisplayName();
    }

    @Bindable
    public String getIncentiveText() {
        // Order of preference: a special incentive that is not blank, then a plural deals string
        // when the count is above zero, then the regular incentive. For example, a blank special
        // with 3 deals yields the deals plural formatted with 3.
        return element == null ? "" : !StringUtils.isBlank((CharSequence) element.getIncentivationSpecial()) ? element.getIncentivationSpecial() : element.getDealsCount() != null && element.getDealsCount() > 0 ? context.getResources().getQuantityString(R.plurals.onlineshopping_deal_indicator, element.getDealsCount(), element.getDealsCount()) : element.getIncentivation();
    }

    @Bindable
    public int getTextColor() {
        // Returns an R.color resource id, not a resolved color value.
        return (element != null && (!StringUtils.isBlank((CharSequence) element.getIncentivationSpecial()) || (element.getDealsCount() != null && element.getDealsCount() != 0))) ? R.color.online_shopping_special : R.color.online_shopping_default;
    }

    @Bindable
    public int getBackground() {
        return (element != null && (!StringUtils.isBlank((CharSequence) element.getIncentivationSpecial()) || (element.getDealsCount() != null && element.getDealsCount() != 0))) ? R.drawable.img_onlineshopping_listitem_special : R.drawable.img_onlineshopping_listitem_default;
    }

    @Bindable
    public String getLogoUrl() {
        return (element != null) && !StringUtils.isBlank((CharSequence) element.getPartnerLogo()) ? urlBuilder.getOnlineShoppingPartnerLogoUrl(element.getPartnerLogo()) : "";
    }

    @Bindable
    public int getLabelIcon() {
        // Returns 0 for no icon. The condition must stay in step with getLabelPadding so the icon
        // and its padding appear together.
        return (element != null) && StringUtils.isBlank((CharSequence) element.getIncentivationSpecial()) && (element.getDealsCount() != null) && (0 != element.getDealsCount()) ? R.drawable.ic_online_shopping_label : 0;
    }

    @Bindable
    public int getLabelPadding() {
        return (element != null) && StringUtils.isBlank((CharSequence) element.getIncentivationSpecial()) && (element.getDealsCount() != null) && (0 != element.getDealsCount()) ? context.getResources().getDimensionPixelSize(R.dimen.online_shopping_drawable_left_padding) : 0;
    }
}
