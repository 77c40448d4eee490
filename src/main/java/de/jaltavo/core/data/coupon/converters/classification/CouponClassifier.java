/*
 * Sorts a coupon list item into one Case by trying a fixed table of CouponMatcher rules and
 * returning the first rule whose criteria all hold. The table is a static EnumMap filled once when
 * the class loads. An EnumMap iterates in the declaration order of Case, not in put order, so the
 * order of the enum constants decides which rule wins when several match. The UNKNOWN rule sets no
 * criteria, accepts any coupon and is declared last.
 */
package de.jaltavo.core.data.coupon.converters.classification;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;

import java.util.EnumMap;
import java.util.Map;

public final class CouponClassifier {

    public enum Case {
        CASE_1, CASE_2, CASE_3, CASE_4, CASE_5, CASE_6, CASE_7, CASE_8,
        /**
         * CASE_10 is declared before CASE_9 because its rule is CASE_9's plus usage condition 2. A
         * coupon with status 2, classification 1, acceptance type 1 and usage condition 2 meets
         * both rules and gets CASE_10.
         */
        CASE_10, CASE_9,
        CASE_11, CASE_12, CASE_13, CASE_14,
        CASE_15,
        /**
         * CASE_18 and CASE_19 precede CASE_16 and CASE_17 because they add a realm and an image
         * key to classification 4. For example, realm 2, status 2, classification 4 with image key
         * 21 also meets CASE_17 but is reported as CASE_18.
         */
        CASE_18, CASE_19, CASE_16, CASE_17,
        CASE_20, CASE_21,
        CASE_22, CASE_23,
        /**
         * Must stay the last constant, since its matcher accepts everything and any constant after
         * it could never be returned.
         */
        UNKNOWN
    }

    // constant order of matchers is important
    private static final Map<Case, CouponMatcher> matchers = new EnumMap<>(Case.class);

    static {
        // The put order here does not affect matching order, so UNKNOWN goes in first yet is tried
        // last.
        matchers.put(Case.UNKNOWN, new CouponMatcher());
        matchers.put(Case.CASE_1, new CouponMatcher().setRealms(1).setStatuses(1, 5).setUsageConditions(3));
        matchers.put(Case.CASE_2, new CouponMatcher().setStatuses(1, 5).setClassifications(1, 4, 4).requireNotYetValid());
        matchers.put(Case.CASE_3, new CouponMatcher().setStatuses(1, 5).setClassifications(1).setAcceptanceTypes(1, 3).setUsageConditions(1, 2));
        matchers.put(Case.CASE_4, new CouponMatcher().setRealms(2).setStatuses(1, 5).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(13));
        matchers.put(Case.CASE_5, new CouponMatcher().setRealms(1).setStatuses(1, 5).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(13));
        matchers.put(Case.CASE_6, new CouponMatcher().setStatuses(1, 5).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(17));
        matchers.put(Case.CASE_7, new CouponMatcher().setStatuses(1, 5).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(16));
        matchers.put(Case.CASE_8, new CouponMatcher().setStatuses(1, 5).setClassifications(1).setAcceptanceTypes(2).setWithoutTextKeys(13, 17, 16));
        matchers.put(Case.CASE_10, new CouponMatcher().setStatuses(2).setClassifications(1).setAcceptanceTypes(1, 3).setUsageConditions(2));
        matchers.put(Case.CASE_9, new CouponMatcher().setStatuses(2).setClassifications(1).setAcceptanceTypes(1, 3));
        matchers.put(Case.CASE_11, new CouponMatcher().setStatuses(2).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(13));
        matchers.put(Case.CASE_12, new CouponMatcher().setStatuses(2).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(17));
        matchers.put(Case.CASE_13, new CouponMatcher().setStatuses(2).setClassifications(1).setAcceptanceTypes(2).setWithTextKeys(16));
        matchers.put(Case.CASE_14, new CouponMatcher().setStatuses(2).setClassifications(1).setAcceptanceTypes(2).setWithoutTextKeys(13, 17, 16));
        matchers.put(Case.CASE_15, new CouponMatcher().setStatuses(3, 4));
        matchers.put(Case.CASE_16, new CouponMatcher().setStatuses(1, 5).setClassifications(4));
        matchers.put(Case.CASE_17, new CouponMatcher().setStatuses(2).setClassifications(4));
        matchers.put(Case.CASE_20, new CouponMatcher().setRealms(2).setStatuses(1, 5).setClassifications(3));
        matchers.put(Case.CASE_21, new CouponMatcher().setRealms(2).setStatuses(2).setClassifications(3));
        matchers.put(Case.CASE_18, new CouponMatcher().setRealms(2).setStatuses(1, 2, 5).setClassifications(4).setImageKey(21));
        matchers.put(Case.CASE_19, new CouponMatcher().setRealms(1).setStatuses(1, 2, 5).setClassifications(4).setImageKey(19));
        matchers.put(Case.CASE_22, new CouponMatcher().setRealms(1).setStatuses(1, 5).setClassifications(2));
        matchers.put(Case.CASE_23, new CouponMatcher().setRealms(1).setStatuses(2).setClassifications(2));
    }

    private CouponClassifier() {
    }

    /**
     * realmId comes from the caller, not from the coupon, and only rules with a realm criterion
     * look at it.
     */
    public static Case classify(GetCouponsResponse.CouponListItem coupon, int realmId) {
        for (Map.Entry<Case, CouponMatcher> entry : matchers.entrySet()) {
            if (entry.getValue().matches(coupon, realmId)) {
                return entry.getKey();
            }
        }
        throw new IllegalStateException("should not be reached");
    }
}
