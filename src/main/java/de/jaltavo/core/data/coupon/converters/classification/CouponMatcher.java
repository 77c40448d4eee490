/*
 * Holds one classification rule as a set of optional criteria and tests a coupon list item against
 * it. Each criterion is filled through a chainable setter; an empty array, or imageKey -1, means
 * the criterion is off. matches checks realm, status, display classification, acceptance type,
 * usage condition, required and forbidden text keys, image key and finally the start of validity.
 * It returns false at the first criterion that fails and true when none does.
 */
package de.jaltavo.core.data.coupon.converters.classification;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.ContentSetType;
import de.jaltavo.core.common.internal.util.Guards;

import org.joda.time.DateTime;

import timber.log.Timber;

public class CouponMatcher {

    /**
     * An empty array means any value is accepted. Each array is replaced at most once, by its
     * setter, which copies the passed values into a new array.
     */
    private int[] realms = new int[0];
    private int[] statuses = new int[0];
    private int[] classifications = new int[0];
    private int[] acceptanceTypes = new int[0];
    private int[] usageConditions = new int[0];
    private int[] withTextKeys = new int[0];
    private int[] withoutTextKeys = new int[0];

    /**
     * -1 turns the image check off, which is why setImageKey rejects negative keys.
     */
    private int imageKey = -1;
    /**
     * When true, the coupon matches only while its validFrom is not yet in the past.
     */
    private boolean requireNotYetValid = false;

    /**
     * Linear scan. The guard rejects an empty array, so callers only use it after checking that
     * the criterion is set.
     */
    private static boolean containsValue(int[] array, int value) {
        Guards.checkArgument(array.length > 0, "expected non-empty array");
        for (int item : array) {
            if (value == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each array setter throws through Guards.checkState if values are already stored. A call with
     * no arguments stores an empty array and leaves the criterion off. Duplicate values such as 4,
     * 4 are harmless.
     */
    public CouponMatcher setRealms(int... realms) {
        Guards.checkState(this.realms.length == 0, "realm already given");
        this.realms = new int[realms.length];
        System.arraycopy(realms, 0, this.realms, 0, realms.length);
        return this;
    }

    public CouponMatcher setStatuses(int... statuses) {
        Guards.checkState(this.statuses.length == 0, "status already given");
        this.statuses = new int[statuses.length];
        System.arraycopy(statuses, 0, this.statuses, 0, statuses.length);
        return this;
    }

    public CouponMatcher setClassifications(int... classifications) {
        Guards.checkState(this.classifications.length == 0, "classification already given");
        this.classifications = new int[classifications.length];
        System.arraycopy(classifications, 0, this.classifications, 0, classifications.length);
        return this;
    }

    public CouponMatcher setAcceptanceTypes(int... acceptanceTypes) {
        Guards.checkState(this.acceptanceTypes.length == 0, "acceptanceType already given");
        this.acceptanceTypes = new int[acceptanceTypes.length];
        System.arraycopy(acceptanceTypes, 0, this.acceptanceTypes, 0, acceptanceTypes.length);
        return this;
    }

    public CouponMatcher setUsageConditions(int... usageConditions) {
        Guards.checkState(this.usageConditions.length == 0, "usageCondition already given");
        this.usageConditions = new int[usageConditions.length];
        System.arraycopy(usageConditions, 0, this.usageConditions, 0, usageConditions.length);
        return this;
    }

    /**
     * Can be called repeatedly, because unlike the array setters it has no once-only guard.
     */
    public CouponMatcher requireNotYetValid() {
        requireNotYetValid = true;
        return this;
    }

    public CouponMatcher setWithTextKeys(int... withTextKeys) {
        Guards.checkState(this.withTextKeys.length == 0, "withTextKeys already given");
        this.withTextKeys = new int[withTextKeys.length];
        System.arraycopy(withTextKeys, 0, this.withTextKeys, 0, withTextKeys.length);
        return this;
    }

    public CouponMatcher setWithoutTextKeys(int... withoutTextKeys) {
        Guards.checkState(this.withoutTextKeys.length == 0, "withoutTextKeys already given");
        this.withoutTextKeys = new int[withoutTextKeys.length];
        System.arraycopy(withoutTextKeys, 0, this.withoutTextKeys, 0, withoutTextKeys.length);
        return this;
    }

    /**
     * Unlike the array setters, this can be called again and overwrites the earlier key.
     */
    public CouponMatcher setImageKey(int imageKey) {
        Guards.checkArgument(imageKey >= 0, "expected non-negative image key");
        this.imageKey = imageKey;
        return this;
    }

    public boolean matches(GetCouponsResponse.CouponListItem coupon, int realmId) {
        // A zero classification is only logged. Checking continues, and such a coupon can still
        // match a rule that sets no classification.
        if (coupon.coupon.couponDisplayClassification == 0) {
            Timber.e("coupon %s has couponDisplayClassification=0", coupon.coupon.couponID);
        }
        if (realms.length > 0 && !containsValue(realms, realmId)) {
            return false;
        }
        if (statuses.length > 0 && !containsValue(statuses, coupon.coupon.couponStatus)) {
            return false;
        }
        if (classifications.length > 0 && !containsValue(classifications, coupon.coupon.couponDisplayClassification)) {
            return false;
        }
        if (acceptanceTypes.length > 0 && !containsValue(acceptanceTypes, coupon.coupon.acceptanceType)) {
            return false;
        }
        if (usageConditions.length > 0 && !containsValue(usageConditions, coupon.coupon.couponUsageCondition)) {
            return false;
        }
        // Passes if any text item carries any listed key. With keys {13}, items with keys 5 and 13
        // pass.
        if (withTextKeys.length > 0) {
            boolean hasTextItem = false;
            for (ContentSetType.TextItem textItem : coupon.coupon.couponContentSet.textItem) {
                if (containsValue(withTextKeys, textItem.textKey)) {
                    hasTextItem = true;
                    break;
                }
            }
            if (!hasTextItem) {
                return false;
            }
        }
        // The opposite test: a single text item with any listed key rejects the coupon, so keys
        // {13, 17, 16} accept only coupons that have none of the three.
        if (withoutTextKeys.length > 0) {
            boolean hasTextItem = false;
            for (ContentSetType.TextItem textItem : coupon.coupon.couponContentSet.textItem) {
                if (containsValue(withoutTextKeys, textItem.textKey)) {
                    hasTextItem = true;
                    break;
                }
            }
            if (hasTextItem) {
                return false;
            }
        }
        // Passes if at least one image item has exactly this key.
        if (imageKey >= 0) {
            boolean hasImageItem = false;
            for (ContentSetType.ImageItem imageItem : coupon.coupon.couponContentSet.imageItem) {
                if (imageItem.imageKey == imageKey) {
                    hasImageItem = true;
                    break;
                }
            }
            if (!hasImageItem) {
                return false;
            }
        }
        final DateTime now = DateTime.now();
        // With requireNotYetValid set, a validFrom strictly before now rejects the coupon, while a
        // validFrom equal to or after now still matches. Without the flag this line yields true.
        return !(requireNotYetValid && now.isAfter(coupon.coupon.validity.validFrom));
    }
}
