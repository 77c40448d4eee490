/*
 * Holds the partner detail screen's state for data binding: the loaded OnlineShoppingElement, a
 * failure flag, a transaction id and a selected index. Bindable getters derive text, URLs, lists,
 * counts and visibilities from that state. Getters that read the element fall back to an empty
 * string, an empty list, zero or GONE when the element or its details are null, so the layout can
 * bind before loading ends. Setters call notifyPropertyChanged for the ids that depend on the
 * changed field. setElement also rebuilds the JumpToShopInformation that the jump-to-shop getters
 * delegate to.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.StringRes;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.types.Deal;
import de.jaltavo.core.common.internal.data.network.api.model.types.Term;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OnlineShoppingDetailViewModelObservable extends BaseObservable {


    private Context context;
    private ResourceHelper resourceHelper;
    private UrlBuilder urlBuilder;

    private OnlineShoppingElement element;
    private String transactionId;
    /**
     * Built with a null element in the constructor and replaced on each setElement.
     * isAppInstalled, isJumpToShopEnabled and the jump-to-shop title and text answer from the
     * element last passed in, or from null before that.
     */
    private JumpToShopInformation jumpToShopInformation;
    private boolean failed = false;
    private int selectedIndex = 0;

    @Inject
    public OnlineShoppingDetailViewModelObservable(@ForApplication Context context,
                                                   ResourceHelper resourceHelper,
                                                   UrlBuilder urlBuilder) {
        this.context = context;
        this.resourceHelper = resourceHelper;
        this.urlBuilder = urlBuilder;
        this.jumpToShopInformation = new JumpToShopInformation(context, resourceHelper, null);
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
        // Both ids notified here are notified again at the end of setElement, so the views bound
        // to them re-read after either change.
        notifyPropertyChanged(18);
        notifyPropertyChanged(35);
    }

    @Bindable
    public int getContentVisibility() {
        // Content needs both conditions. For example, failed false with a null element still gives
        // GONE, which is the state before a load finishes.
        return !failed && element != null ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getErrorVisibility() {
        return failed ? View.VISIBLE : View.GONE;
    }

    public void setElement(OnlineShoppingElement element) {
        this.element = element;
        // The helper is rebuilt before the notifications below, so listeners that re-read
        // jump-to-shop values see the new element and not the previous one.
        this.jumpToShopInformation = new JumpToShopInformation(context, resourceHelper, this.element);
        notifyPropertyChanged(118);
        notifyPropertyChanged(43);
        notifyPropertyChanged(42);
        notifyPropertyChanged(73);
        notifyPropertyChanged(26);
        notifyPropertyChanged(112);
        notifyPropertyChanged(47);
        notifyPropertyChanged(48);
        notifyPropertyChanged(24);
        notifyPropertyChanged(39);
        notifyPropertyChanged(72);
        notifyPropertyChanged(4);
        notifyPropertyChanged(75);
        notifyPropertyChanged(108);
        notifyPropertyChanged(23);
        notifyPropertyChanged(25);
        notifyPropertyChanged(59);
        notifyPropertyChanged(18);
        notifyPropertyChanged(35);
    }

    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyPropertyChanged(124);
    }

    @Bindable
    public List<Deal> getDeals() {
        // Returns the element's own deals list when it is present, otherwise an immutable empty
        // list.
        return element != null && element.getDetails() != null && element.getDetails().deals != null ? element.getDetails().deals : Collections.<Deal>emptyList();
    }

    @Bindable
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        notifyPropertyChanged(119);
    }

    public int getTitleRes() {
        return R.string.adb_shopping_detail;
    }

    // 1 when a teaser image is available, 0 otherwise
    @Bindable
    public @HeaderType
    int getHeaderType() {
        // Null details or a blank teaser image name give 0, and isImageMissing is true in exactly
        // that case.
        if (element != null && element.getDetails() != null && !StringUtils.isBlank((CharSequence) element.getDetails().teaserImage)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Bindable
    public boolean isImageMissing() {
        return getHeaderType() == 0;
    }

    @Bindable
    public CharSequence getPartnerName() {
        return element == null ? "" : element.getPartnerDisplayName();
    }

    @Bindable
    public CharSequence getSpecialIncentive() {
        return element == null ? "" : element.getIncentivationSpecial();
    }

    @Bindable
    public CharSequence getIncentivation() {
        return element == null ? "" : element.getIncentivation();
    }

    @Bindable
    public CharSequence getPartnerTitle() {
        // Returns the same display name as getPartnerName. The view model uses its blankness to
        // choose between Adjust and Omniture tracking.
        return element == null ? "" : element.getPartnerDisplayName();
    }

    @Bindable
    public String getPartnerShortName() {
        return element == null ? "" : element.getPartnerShortName();

    }

    @Bindable
    public CharSequence getDescription() {
        return element == null || element.getDetails() == null ? "" : element.getDetails().description;
    }

    @Bindable
    public @StringRes
    int getJumpToShopWarningRes() {
        // Zero means no warning. A warning resource is returned only when an element is set and
        // isAppInstalled, which delegates to canJump, is false.
        return !isAppInstalled() && element != null ? R.string.onlineshopping_detail_jumptoshop_app_warning : 0;
    }

    @Bindable
    public String getJumpToShopTitle() {
        return jumpToShopInformation.getJumpToShopButton();
    }

    @Bindable
    public int getJumpToShopTextVisibility() {
        // Needs both visible content and a non-blank URL from the helper. A failed load or a null
        // element hides the text even when a URL exists.
        return getContentVisibility() == View.VISIBLE && !StringUtils.isBlank((CharSequence) getJumpToShopText()) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getJumpToShopText() {
        return jumpToShopInformation.getJumpToShopUrl();
    }

    @Bindable
    public List<Term> getTerms() {
        // An empty terms list is also swapped for an immutable empty list. Otherwise the element's
        // list is returned as it is.
        return element == null || element.getDetails() == null || element.getDetails().terms == null || element.getDetails().terms.isEmpty() ? Collections.<Term>emptyList() : element.getDetails().terms;
    }

    @Bindable
    public int getDealCount() {
        return element != null && element.getDetails() != null && element.getDetails().deals != null ? element.getDetails().deals.size() : 0;
    }

    /**
     * The deal count as the text the deal indicator shows in its plural.
     */
    @Bindable
    public CharSequence getDealCountText() {
        // For example, three deals give "3", and missing details or a null element give "0".
        return String.valueOf(getDealCount());
    }

    @Bindable
    public boolean isAppInstalled() {
        return jumpToShopInformation.canJump();
    }

    @Bindable
    public boolean isJumpToShopEnabled() {
        return jumpToShopInformation.isPartnerAppInstalled();
    }

    @Bindable
    public String getPartnerLogoUrl() {
        // A null element or a blank logo name gives an empty string without calling UrlBuilder.
        return element == null || StringUtils.isBlank((CharSequence) element.getPartnerLogo()) ? "" : urlBuilder.getOnlineShoppingPartnerLogoUrl(element.getPartnerLogo());
    }

    @Bindable
    public String getTeaserImageUrl() {
        return element == null || element.getDetails() == null || StringUtils.isBlank((CharSequence) element.getDetails().teaserImage) ? "" : urlBuilder.getOnlineShoppingTeaserImageUrl(element.getDetails().teaserImage);
    }

    @Bindable
    public int getDealsVisibility() {
        // Needs at least one deal and visible content. For example, a failed load with five deals
        // stays GONE.
        return getDealCount() != 0 && getContentVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewActions {
    }

    public @interface HeaderType {
    }


}
