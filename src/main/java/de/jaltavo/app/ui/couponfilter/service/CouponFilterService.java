/*
 * Holds the applied partner filter and builds the filter choices from stored coupons. replaceItems
 * and clearItems change the applied list and post a sticky CouponFilterChangedEvent, so
 * subscribers, including late ones, receive the newest state. loadFilterItems reads every coupon,
 * folds the unredeemed ones into one CouponFilterItem per grouping key and returns them sorted by
 * name.
 */
package de.jaltavo.app.ui.couponfilter.service;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.ui.couponfilter.CouponFilterItem;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.ui.couponfilter.PartnerMappings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class CouponFilterService {
    /**
     * The applied filter; callers only receive read-only views of it.
     */
    private final List<CouponFilterItem> items = new ArrayList<>();
    private final DatabasePersister databasePersister;

    /**
     * Compares upper-cased names, so "apple" sorts before "Banana" because "APPLE" is below
     * "BANANA".
     */
    private static Comparator<CouponFilterItem> itemComparator = (current, other) -> current.getName().toUpperCase()
            .compareTo(other.getName().toUpperCase());

    public CouponFilterService(DatabasePersister databasePersister) {
        this.databasePersister = databasePersister;
    }

    public void replaceItems(final List<CouponFilterItem> items) {
        // The argument must not be a view of this list: the list is cleared before the copy, which
        // would leave nothing to copy.
        this.items.clear();
        this.items.addAll(items);
        postChangedEvent();
    }

    public boolean hasItems() {
        return items.size() != 0;
    }

    public void clearItems() {
        // Posts only when something was removed, so clearing an empty filter sends no event.
        if (items.size() != 0) {
            items.clear();
            postChangedEvent();
        }
    }

    public List<CouponFilterItem> getItems() {
        // A live read-only view, so later replaceItems or clearItems calls show through it, also
        // in events already posted.
        return Collections.unmodifiableList(items);
    }

    private void postChangedEvent() {
        EventBus.getDefault().postSticky(new CouponFilterChangedEvent(getItems()));
    }

    /**
     * Loads all persisted coupons and converts the unique partners into CouponFilterItems
     */
    public List<CouponFilterItem> loadFilterItems() {
        final HashMap<String, CouponFilterItem> shortNameMap = new HashMap<>();

        // The "1=1" condition matches every row, and the rows come ordered by partner display
        // name, descending.
        databasePersister
                // get all
                .queryWithFilter(Coupon.class, "1=1 ORDER BY partner_displayname DESC")
                // group coupons by their grouping key
                .groupBy(Coupon::getGroupingKey)
                .subscribe(flowable -> flowable.subscribe(coupon -> {
                            // Redeemed coupons are skipped, so a partner whose coupons are all
                            // redeemed gets no item.
                            if (!coupon.isRedeemed()) {

                                // display name of the coupon's first partner
                                String partnerDisplayName = coupon.getPartnerDisplayNameList().get(0);
                                // check whether we have a mapping for this partner
                                if (!StringUtils.isBlank(PartnerMappings.getMappedMasterDisplayName(coupon.getGroupingKey()))) {
                                    partnerDisplayName = PartnerMappings.getMappedMasterDisplayName(coupon.getGroupingKey());
                                }

                                String partnerLogoID = coupon.getPartnerLogoId();
                                String partnerShortName = flowable.getKey();
                                mergeCoupon(shortNameMap, partnerDisplayName, partnerShortName, coupon.getFilterKeys(), partnerLogoID);
                            }
                        }),
                        error -> Timber.e("Coupon does not have partner short name")
                );

        // Sorting here replaces the query's descending order with ascending, case-insensitive
        // names.
        final List<CouponFilterItem> items = new ArrayList<>(shortNameMap.values());
        Collections.sort(items, itemComparator);
        return items;
    }

    /**
     * The first coupon for a short name sets the item's display name and logo; each later one adds
     * 1 to the count and adds its filter keys. Example: three unredeemed coupons under key K give
     * one item with count 3 and the union of their keys.
     */
    private void mergeCoupon(HashMap<String, CouponFilterItem> shortNameMap, String partnerDisplayName, String partnerShortName, Set<String> codes, String partnerLogoId) {
        CouponFilterItem item;

        if (shortNameMap.containsKey(partnerShortName)) {
            item = shortNameMap.get(partnerShortName);
            item.setCount(item.getCount() + 1);
            // Creates a set when the item holds no codes set before keys are added.
            if (item.getCodes() == null) {
                item.setCodes(new HashSet<String>());
            }
            item.getCodes().addAll(codes);

            shortNameMap.remove(partnerShortName);
            shortNameMap.put(partnerShortName, item);

        } else {
            shortNameMap.put(partnerShortName, new CouponFilterItem(partnerDisplayName, 1, codes, partnerLogoId));
        }
    }
}
