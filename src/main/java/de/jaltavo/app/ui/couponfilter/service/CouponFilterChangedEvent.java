/*
 * Carries the filter item list handed to subscribers when the applied filter changes; the getter
 * returns the same list reference given to the constructor.
 */
package de.jaltavo.app.ui.couponfilter.service;

import de.jaltavo.app.ui.couponfilter.CouponFilterItem;

import java.util.List;

public class CouponFilterChangedEvent {

    private final List<CouponFilterItem> mPartnerShortNames;

    public CouponFilterChangedEvent(List<CouponFilterItem> partnerShortNames) {
        mPartnerShortNames = partnerShortNames;
    }

    public List<CouponFilterItem> getFilteredItems() {
        return mPartnerShortNames;
    }

}
