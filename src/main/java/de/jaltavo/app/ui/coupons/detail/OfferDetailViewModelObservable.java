/*
 * Bindable state for the offer detail view. It holds the current coupon and derives texts, image
 * URLs, visibilities and activation flags from it. Most getters return "", GONE, 0 or false when
 * no coupon is set. setCoupon refreshes every binding, while the loading, expand and action-state
 * setters notify single property ids. actionState works as a one-shot navigation signal that the
 * view reads and clears.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.converters.ConverterUtil;
import de.jaltavo.core.data.network.api.UrlBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class OfferDetailViewModelObservable extends BaseObservable {
    /**
     * Action-state values. 0 means no pending action, and it is both the initial value and the
     * reset value.
     */
    static final int STATE_BRANCH_LIST = 2;
    static final int STATE_STORE_LOCATOR = 3;
    static final int STATE_CLOSE = 1;

    private final ConverterUtil converterUtil = new ConverterUtil();

    private boolean loading;
    private int actionState = 0;
    private boolean expanded;
    private Coupon coupon;
    private Context context;
    private UrlBuilder urlBuilder;


    @Inject
    public OfferDetailViewModelObservable(@ForApplication Context context, UrlBuilder urlBuilder) {
        this.context = context;
        this.urlBuilder = urlBuilder;
        // Starts expanded, so getLoadingStepCount begins at 3.
        this.expanded = true;
    }

    @Bindable
    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
        // Notifies all properties because nearly every derived getter depends on the coupon.
        notifyChange();
    }

    @Bindable
    public String getValueText() {
        return coupon == null ? "" : converterUtil.getDetailValidityText(context, coupon);
    }

    @Bindable
    public int getCouponUsageVisibility() {
        return coupon != null && coupon.getCouponUsage() == 3 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getPrimaryText() {
        // A text entry that is missing yields "".
        return coupon == null ? "" : coupon.getTextData().get(7, "");
    }

    @Bindable
    public String getDescriptionText() {
        // Two text entries joined by one space. If both are missing, the result is " " rather than
        // "".
        return coupon == null ? "" : (coupon.getTextData().get(11, "") + " " +
                coupon.getTextData().get(1, ""));
    }

    @Bindable
    public String getPartnerLogoUrl() {
        // Returns the same large partner image URL as getPartnerLogoImageUrl, or "" when the logo
        // id is blank.
        return coupon != null && !StringUtils.isBlank(coupon.getPartnerLogoId()) ?
                urlBuilder.getPartnerImageLargeUrl(coupon.getPartnerLogoId()) : "";
    }

    @Bindable
    public String getPartnerLogoImageUrl() {
        return coupon != null && !StringUtils.isBlank(coupon.getPartnerLogoId()) ?
                urlBuilder.getPartnerImageLargeUrl(coupon.getPartnerLogoId()) : "";
    }

    @Bindable
    public String getFmcgLogoUrl() {
        return coupon != null && !StringUtils.isBlank(coupon.getFmcgLogoId()) ?
                urlBuilder.getFmcgImageUrl(coupon.getFmcgLogoId()) : "";
    }

    @Bindable
    public String getBigCouponImageUrl() {
        return coupon != null && !StringUtils.isBlank(coupon.getBigCouponImageId()) ?
                urlBuilder.getBigCouponImageUrl(coupon.getBigCouponImageId()) : "";
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only this one property id is notified, so other bindings keep their values.
        notifyPropertyChanged(97);
    }

    @Bindable
    public int getLoadingStepCount() {
        // Returns 3 when expanded and 100 when collapsed.
        return expanded ? 3 : 100;
    }

    @Bindable
    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        // Flips the flag and notifies two property ids, one after the other.
        expanded = !expanded;
        notifyPropertyChanged(114);
        notifyPropertyChanged(46);
    }

    @Bindable
    @ViewActions
    public int getActionState() {
        return actionState;
    }

    public void setActionState(@ViewActions int actionState) {
        this.actionState = actionState;
        notifyPropertyChanged(124);
    }

    public void resetActionState() {
        // Sends no notification, so bound views see the reset only at their next refresh.
        this.actionState = 0;
    }

    @Bindable
    public boolean hasBigCouponImage() {
        // True only when a coupon is set and its big image id is not blank, because the URL getter
        // returns "" otherwise.
        return !StringUtils.isBlank(getBigCouponImageUrl());
    }

    @Bindable
    public int getStoreLocatorVisibility() {
        // Visible for any acceptance type other than 2. Gone when there is no coupon.
        return coupon != null && coupon.getAcceptanceType() != 2 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getStoreLocatorHeadlineRes() {
        return coupon == null ? 0 : coupon.isBranchSpecific() ?
                R.string.coupons_detail_storelocator_headline_branchspecific :
                R.string.coupons_detail_storelocator_headline;
    }

    @Bindable
    public int getStoreLocatorSublineRes() {
        return coupon == null ? 0 : coupon.isBranchSpecific() ?
                R.string.coupons_detail_storelocator_subline_branchspecific :
                R.string.coupons_detail_storelocator_subline;
    }

    @Bindable
    public int getBranchButtonVisibility() {
        // The logic is the reverse of getStoreLocatorVisibility. With no coupon it returns
        // VISIBLE. It returns VISIBLE for acceptance type 3 and GONE for any other type.
        return coupon != null && coupon.getAcceptanceType() != 3 ? View.GONE : View.VISIBLE;
    }

    /**
     * True when the coupon is activatable and now lies strictly between validFrom and validTo.
     * Otherwise a blocked coupon gives true only if the branch button is hidden. For example, a
     * non-activatable coupon with usage 3 and acceptance type 1 is blocked, its button is GONE,
     * and the result is true.
     */
    @Bindable
    public boolean canActivate() {
        boolean canActivate = false;
        if (coupon != null) {
            if (coupon.isActivatable() && DateTime.now().isAfter(coupon.getValidFrom()) && DateTime.now().isBefore(coupon.getValidTo())) {
                canActivate = true;
            } else {
                if (isActivationBlocked()) {
                    canActivate = getBranchButtonVisibility() != View.VISIBLE;
                }
            }
        }

        return canActivate;
    }

    @Bindable
    public String getBothJtsButtonText() {
        // Formats the first partner display name into the button text, or "" when the list is
        // empty.
        return coupon == null ? "" : context.getString(R.string.coupons_detail_both_jts_btn,
                coupon.getPartnerDisplayNameList().isEmpty() ? "" : coupon.getPartnerDisplayNameList().get(0));
    }

    @Bindable
    public boolean isActivationBlocked() {
        // For example, status 1 with usage 2 is not blocked, while status 2, or status 1 with
        // usage 3, is blocked.
        return coupon != null && ((coupon.getCouponStatus() == 2 && coupon.getAcceptanceType() == 2) ||
                coupon.getCouponStatus() != 1 ||
                coupon.getCouponUsage() == 3);
    }

    /**
     * Annotation kept only in source, marking ints that carry an action state.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewActions { }

}
