package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.BranchDisplayContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ContentSetType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CouponUsageInformationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.OfferIncentiveInformationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerDisplayContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ThresholdType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ValidityType;
import de.jaltavo.core.common.internal.data.network.api.model.types.VisibilityType;

import java.util.List;

import org.joda.time.DateTime;

/**
 * This class bundles the complete server response on a request for coupon information.
 */
public class GetCouponsResponse extends MessageResponse {

    /**
     * Class representation of a single coupon data set. A single coupon data set has information
     * regarding the coupons validity, partner-specific information and branch-specific information.
     */
    public static class CouponType {
        public String couponID;
        public String offerID;
        /**
         * For these ints, an absent key leaves 0, which cannot be told apart from a 0 that was
         * sent.
         */
        public int acceptanceType;
        public int branchSpecific;
        public int couponStatus;
        public int couponViewStatus;

        /**
         * Gson uses the default constructor here, so a missing key keeps 1. The other int fields
         * default to 0.
         */
        public int couponDisplayClassification = 1;

        public CouponUsageInformationType multiUsageInformation;
        public VisibilityType visibility;
        /**
         * Holds long timestamps when ValidityTypeConverter is the registered deserializer for
         * ValidityType.
         */
        public ValidityType validity;
        public List<Incentivations> incentivations;
        public List<BranchDisplayContextType> branch;
        public List<PartnerDisplayContextType> partner;

        public int couponUsageCondition;

        public ContentSetType couponContentSet;
    }

    public static class StatusHistoryItem {
        public int couponStatus;
        /**
         * Joda DateTime, so the Gson instance needs a DateTime adapter to fill this field.
         */
        public DateTime statusDate;
    }

    /**
     * This class represents the root container for a wrapped CouponType item.
     */
    public static class CouponListItem {
        /**
         * Wrapper that pairs one coupon with its status history, mirroring the JSON nesting.
         */
        public CouponType coupon;
        public List<StatusHistoryItem> couponStatusHistoryItem;
    }

    public static class Incentivations {
        public List<ThresholdType> thresholds;
        public List<OfferIncentiveInformationType> incentiveInformation;
    }

    /**
     * Root container for all coupon data
     */
    public List<CouponListItem> couponListItem;

}
