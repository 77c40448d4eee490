/*
 * Holds one coupon record as a Cupboard-mapped entity: each @Column field is stored under the
 * named column, the no-argument constructor and the setters let the mapper and callers fill it
 * field by field, and the long constructor builds a complete instance in one call. Four predicates
 * read mCouponStatus and mCouponUsage to classify the coupon's state, and
 * isPartnerWithAlphanumericCode tests the partner short-name list. equals and hashCode cover the
 * same set of fields, which leaves out _id and mTextData, so two instances loaded separately
 * compare equal whenever that content matches.
 */
package de.jaltavo.core.data.coupon;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import org.joda.time.DateTime;

public class Coupon {

    /**
     * Cupboard keys an entity by a Long field named _id. It takes no part in equals or hashCode,
     * so an instance not yet stored can equal one read back from the database.
     */
    private Long _id;

    @Column("coupon_id")
    private String mCouponID;

    @Column("title")
    private String mTitle;

    @Column("message")
    private String mMessage;

    @Column("button_text")
    private String mButtonText;

    @Column("button_icon")
    private int mButtonIcon;

    @Column("button_color")
    private int mButtonColor;

    @Column("eyecatcher_color")
    private int mEyecatcherColor;

    @Column("eyecatcher_text")
    private String mEyecatcherText;

    @Column("partner_logo_id")
    private String mPartnerLogoId;

    @Column("fmcg_logo_id")
    private String mFmcgLogoId;

    @Column("coupon_status")
    private int mCouponStatus;

    @Column("coupon_usage")
    private int mCouponUsage;

    @Column("big_coupon_image_id")
    private String mBigCouponImageId;

    @Column("valid_from")
    private long mValidFrom;

    @Column("valid_to")
    private long mValidTo;

    @Column("landingpage_url")
    private String mLandingpageUrl;

    /**
     * Left out of equals and hashCode, so two coupons that differ only in their text entries still
     * compare equal and share a hash.
     */
    @Column("text_data")
    private SparseArray<String> mTextData;

    @Column("activated_at")
    private DateTime mActivatedAt;

    @Column("local_activated_at")
    private DateTime mLocalActivatedAt;

    @Column("button_behaviour_data")
    private String mButtonBehaviourData;

    /**
     * Boxed so it can be null; equals treats two null values as equal and hashCode counts null as
     * 0.
     */
    @Column("acceptance_type")
    private Integer mAcceptanceType;

    /**
     * setPartnerShortNameList stores a fresh copy here, but the constructor keeps the caller's
     * list itself, so later changes to that list show through in that case.
     */
    @Column("partner_shortname")
    private List<String> mPartnerShortNames;

    @Column("partner_displayname")
    private List<String> mPartnerDisplayName;

    @Column("coupon_code")
    private String mCouponCode;

    @Column("coupon_display_classification")
    private int mCouponDisplayClassification;

    @Column("coupon_view_status")
    private  int mCouponViewStatus;

    @Column("local_coupon_view_status")
    private  int mLocalCouponViewStatus;

    @Column("grouping_key")
    private String mGroupingKey;

    /**
     * The constructor stores a copy of the given set, while setFilterKeys keeps the caller's set
     * as passed.
     */
    @Column("filter_keys")
    private HashSet<String> mFilterKeys;

    /**
     * Read as a flag by isBranchSpecific, where only the value 1 counts as true.
     */
    @Column("branch_specific")
    private int mBranchSpecific;

    // default constructor required by cupboard
    public Coupon() {
    }

    /**
     * Assigns each argument to its field unchanged except filterKeys, which is copied; lists, the
     * SparseArray and the DateTime values are kept as the same objects the caller passed.
     */
    public Coupon(final Long id, final String couponID, final String title,
                  final String message, final String buttonText, final int buttonIcon,
                  final int buttonColor, final int eyecatcherColor, final String eyecatcherText,
                  final String partnerLogoId, final String fmcgLogoId, final int couponStatus,
                  final int couponUsage, final String bigCouponImageId, final long validFrom,
                  final long validTo, final String landingpageUrl,
                  final SparseArray<String> textData,
                  final DateTime activatedAt, final DateTime localActivatedAt,
                  final String buttonBehaviourData, final Integer acceptanceType,
                  final List<String> partnerShortName, final List<String> partnerDisplayName,
                  final String couponCode, final int couponDisplayClassification,
                  final int couponViewStatus, final int localCouponViewStatus,
                  final String groupingKey, final HashSet<String> filterKeys,
                  final int branchSpecific) {
        _id = id;
        mCouponID = couponID;
        mTitle = title;
        mMessage = message;
        mButtonText = buttonText;
        mButtonIcon = buttonIcon;
        mButtonColor = buttonColor;
        mEyecatcherColor = eyecatcherColor;
        mEyecatcherText = eyecatcherText;
        mPartnerLogoId = partnerLogoId;
        mFmcgLogoId = fmcgLogoId;
        mCouponStatus = couponStatus;
        mCouponUsage = couponUsage;
        mBigCouponImageId = bigCouponImageId;
        mValidFrom = validFrom;
        mValidTo = validTo;
        mLandingpageUrl = landingpageUrl;
        mTextData = textData;
        mActivatedAt = activatedAt;
        mLocalActivatedAt = localActivatedAt;
        mButtonBehaviourData = buttonBehaviourData;
        mAcceptanceType = acceptanceType;
        mPartnerShortNames = partnerShortName;
        mPartnerDisplayName = partnerDisplayName;
        mCouponCode = couponCode;
        mCouponDisplayClassification = couponDisplayClassification;
        mCouponViewStatus = couponViewStatus;
        mLocalCouponViewStatus = localCouponViewStatus;
        mGroupingKey = groupingKey;
        // new HashSet(Collection) throws NullPointerException on null, so this constructor needs a
        // non-null filterKeys even though the field may be null when filled through setFilterKeys.
        mFilterKeys = new HashSet<String>(filterKeys);
        mBranchSpecific = branchSpecific;
    }

    public HashSet<String> getFilterKeys() {
        return mFilterKeys;
    }

    @CouponSetter
    public void setFilterKeys(HashSet<String> filterKeys) {
        // Keeps the caller's set rather than copying it as the constructor does, so later changes
        // to that set alter this coupon's equality and hash.
        mFilterKeys = filterKeys;
    }

    public String getGroupingKey() {
        return mGroupingKey;
    }

    @CouponSetter
    public void setGroupingKey(String groupingKey) {
        mGroupingKey = groupingKey;
    }

    public int getCouponDisplayClassification() {
        return mCouponDisplayClassification;
    }

    @CouponSetter
    public void setCouponDisplayClassification(int couponDisplayClassification) {
        mCouponDisplayClassification = couponDisplayClassification;
    }

    public String getButtonBehaviourData() {
        return mButtonBehaviourData;
    }

    @CouponSetter
    public void setButtonBehaviourData(String buttonBehaviourData) {
        mButtonBehaviourData = buttonBehaviourData;
    }

    public String getCouponID() {
        return mCouponID;
    }

    @CouponSetter
    public void setCouponID(String couponID) {
        mCouponID = couponID;
    }

    public String getTitle() {
        return mTitle;
    }

    @CouponSetter
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getMessage() {
        return mMessage;
    }

    @CouponSetter
    public void setMessage(String message) {
        mMessage = message;
    }

    public String getButtonText() {
        return mButtonText;
    }

    @CouponSetter
    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    public int getButtonIcon() {
        return mButtonIcon;
    }

    @CouponSetter
    public void setButtonIcon(int buttonIcon) {
        mButtonIcon = buttonIcon;
    }

    public int getButtonColor() {
        return mButtonColor;
    }

    @CouponSetter
    public void setButtonColor(int buttonColor) {
        mButtonColor = buttonColor;
    }

    public String getPartnerLogoId() {
        return mPartnerLogoId;
    }

    @CouponSetter
    public void setPartnerLogoId(String partnerLogoId) {
        mPartnerLogoId = partnerLogoId;
    }

    public String getFmcgLogoId() {
        return mFmcgLogoId;
    }

    @CouponSetter
    public void setFmcgLogoId(String fmcgLogoId) {
        mFmcgLogoId = fmcgLogoId;
    }

    public int getCouponStatus() {
        return mCouponStatus;
    }

    @CouponSetter
    public void setCouponStatus(int couponStatus) {
        mCouponStatus = couponStatus;
    }

    public String getBigCouponImageId() {
        return mBigCouponImageId;
    }

    @CouponSetter
    public void setBigCouponImageId(String bigCouponImageId) {
        mBigCouponImageId = bigCouponImageId;
    }

    public long getValidFrom() {
        return mValidFrom;
    }

    @CouponSetter
    public void setValidFrom(long validFrom) {
        mValidFrom = validFrom;
    }

    public long getValidTo() {
        return mValidTo;
    }

    @CouponSetter
    public void setValidTo(long validTo) {
        mValidTo = validTo;
    }

    public int getCouponUsage() {
        return mCouponUsage;
    }

    @CouponSetter
    public void setCouponUsage(int couponUsage) {
        mCouponUsage = couponUsage;
    }

    public String getLandingpageUrl() {
        return mLandingpageUrl;
    }

    @CouponSetter
    public void setLandingpageUrl(String landingpageUrl) {
        mLandingpageUrl = landingpageUrl;
    }

    public SparseArray<String> getTextData() {
        return mTextData;
    }

    @CouponSetter
    public void setTextData(SparseArray<String> textData) {
        mTextData = textData;
    }

    public DateTime getActivatedAt() {
        return mActivatedAt;
    }

    @CouponSetter
    public void setActivatedAt(DateTime activatedAt) {
        mActivatedAt = activatedAt;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }

    public int getEyecatcherColor() {
        return mEyecatcherColor;
    }

    @CouponSetter
    public void setEyecatcherColor(int eyecatcherColor) {
        mEyecatcherColor = eyecatcherColor;
    }

    public String getEyecatcherText() {
        return mEyecatcherText;
    }

    @CouponSetter
    public void setEyecatcherText(String eyecatcherText) {
        mEyecatcherText = eyecatcherText;
    }

    public DateTime getLocalActivatedAt() {
        return mLocalActivatedAt;
    }

    public void setLocalActivatedAt(DateTime localActivatedAt) {
        mLocalActivatedAt = localActivatedAt;
    }

    public Integer getAcceptanceType() {
        return mAcceptanceType;
    }

    @CouponSetter
    public void setAcceptanceType(Integer mAcceptanceType) {
        this.mAcceptanceType = mAcceptanceType;
    }

    public List<String> getPartnerShortNameList() {
        return mPartnerShortNames;
    }

    @CouponSetter
    public void setPartnerShortNameList(List<String> aList) {
        // A copy is made so later changes to aList do not reach this coupon. A null aList makes
        // addAll throw NullPointerException, so callers must pass an empty list instead.
        List<String> partnerShortNames = new ArrayList<String>();
        partnerShortNames.addAll(aList);
        this.mPartnerShortNames = partnerShortNames;
    }

    public List<String> getPartnerDisplayNameList() {
        return mPartnerDisplayName;
    }

    @CouponSetter
    public void setPartnerDisplayNameList(List<String> aList) {
        // Same copying as setPartnerShortNameList; a null aList throws NullPointerException and
        // the old list stays in place.
        List<String> partnerDisplayName = new ArrayList<String>();
        partnerDisplayName.addAll(aList);
        this.mPartnerDisplayName = partnerDisplayName;
    }

    /**
     * Entries are matched as decimal strings, so a list holding "372" returns true while one
     * holding " 372" or "0372" does not. The list must not be null here, or contains throws
     * NullPointerException; an empty list returns false.
     */
    public boolean isPartnerWithAlphanumericCode() {
        return mPartnerShortNames.contains(String.valueOf(18))
                || mPartnerShortNames.contains(String.valueOf(372))
                || mPartnerShortNames.contains(String.valueOf(373))
                || mPartnerShortNames.contains(String.valueOf(150));
    }

    /**
     * Status 1 or 5 qualifies unless usage is 3. For example status 5 with usage 0 returns true,
     * while status 1 with usage 3 returns false and is reported by isPreActivated instead.
     * Together with isRedeemed and isActivated, whose status values do not overlap these, at most
     * one of the four predicates is true for any coupon.
     */
    public boolean isActivatable() {
        return (mCouponStatus == 1 || mCouponStatus == 5)
                && (mCouponUsage != 3);
    }

    /**
     * The exact case that isActivatable rejects for status 1, so for status 1 these two methods
     * always disagree.
     */
    public boolean isPreActivated() {
        return (mCouponStatus == 1 && mCouponUsage == 3);
    }

    /**
     * Status 3 and 4 both count as redeemed; usage is not consulted.
     */
    public boolean isRedeemed() {
        return (mCouponStatus == 3 || mCouponStatus == 4);
    }

    /**
     * Only status 2 qualifies; usage is not consulted, so an activated coupon never counts as
     * activatable or redeemed.
     */
    public boolean isActivated() {
        return (mCouponStatus == 2);
    }

    public int getCouponViewStatus() {
        return mCouponViewStatus;
    }

    @CouponSetter
    public void setCouponViewStatus(int couponViewStatus) {
        mCouponViewStatus = couponViewStatus;
    }

    public int getLocalCouponViewStatus() {
        return mLocalCouponViewStatus;
    }

    @CouponSetter
    public void setLocalCouponViewStatus(int localCouponViewStatus) {
        mLocalCouponViewStatus = localCouponViewStatus;
    }

    public int getBranchSpecific() {
        return mBranchSpecific;
    }

    /**
     * Any value other than 1, such as 0 or 2, returns false.
     */
    public boolean isBranchSpecific() {
        return mBranchSpecific == 1;
    }

    @CouponSetter
    public void setBranchSpecific(int branchSpecific) {
        mBranchSpecific = branchSpecific;
    }

    /**
     * Compares every field hashCode uses and nothing else, which keeps the two methods consistent;
     * changing either method's field set means changing the other too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain Coupon,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        Coupon coupon = (Coupon) o;

        // Primitive fields are checked first because they are cheap to compare and end the method
        // early on most mismatches.
        if (mButtonIcon != coupon.mButtonIcon) return false;
        if (mButtonColor != coupon.mButtonColor) return false;
        if (mEyecatcherColor != coupon.mEyecatcherColor) return false;
        if (mCouponStatus != coupon.mCouponStatus) return false;
        if (mCouponUsage != coupon.mCouponUsage) return false;
        if (mValidFrom != coupon.mValidFrom) return false;
        if (mValidTo != coupon.mValidTo) return false;
        if (mCouponDisplayClassification != coupon.mCouponDisplayClassification) return false;
        if (mCouponViewStatus != coupon.mCouponViewStatus) return false;
        if (mLocalCouponViewStatus != coupon.mLocalCouponViewStatus) return false;
        // Null-safe pattern used for every object field below: two nulls match, a null and a
        // non-null never match, and otherwise the field's own equals decides.
        if (mCouponID != null ? !mCouponID.equals(coupon.mCouponID) : coupon.mCouponID != null)
            return false;
        if (mTitle != null ? !mTitle.equals(coupon.mTitle) : coupon.mTitle != null) return false;
        if (mMessage != null ? !mMessage.equals(coupon.mMessage) : coupon.mMessage != null)
            return false;
        if (mButtonText != null ? !mButtonText.equals(coupon.mButtonText) : coupon.mButtonText != null)
            return false;
        if (mEyecatcherText != null ? !mEyecatcherText.equals(coupon.mEyecatcherText) : coupon.mEyecatcherText != null)
            return false;
        if (mPartnerLogoId != null ? !mPartnerLogoId.equals(coupon.mPartnerLogoId) : coupon.mPartnerLogoId != null)
            return false;
        if (mFmcgLogoId != null ? !mFmcgLogoId.equals(coupon.mFmcgLogoId) : coupon.mFmcgLogoId != null)
            return false;
        if (mBigCouponImageId != null ? !mBigCouponImageId.equals(coupon.mBigCouponImageId) : coupon.mBigCouponImageId != null)
            return false;
        if (mLandingpageUrl != null ? !mLandingpageUrl.equals(coupon.mLandingpageUrl) : coupon.mLandingpageUrl != null)
            return false;
        // Joda DateTime equality also compares the chronology and time zone, so the same instant
        // held in two zones makes the coupons unequal.
        if (mActivatedAt != null ? !mActivatedAt.equals(coupon.mActivatedAt) : coupon.mActivatedAt != null)
            return false;
        if (mLocalActivatedAt != null ? !mLocalActivatedAt.equals(coupon.mLocalActivatedAt) : coupon.mLocalActivatedAt != null)
            return false;
        if (mButtonBehaviourData != null ? !mButtonBehaviourData.equals(coupon.mButtonBehaviourData) : coupon.mButtonBehaviourData != null)
            return false;
        if (mAcceptanceType != null ? !mAcceptanceType.equals(coupon.mAcceptanceType) : coupon.mAcceptanceType != null)
            return false;
        // List equality depends on order, so the same partner names in a different order make the
        // coupons unequal.
        if (mPartnerShortNames != null ? !mPartnerShortNames.equals(coupon.mPartnerShortNames) : coupon.mPartnerShortNames != null)
            return false;
        if (mGroupingKey != null ? !mGroupingKey.equals(coupon.mGroupingKey) : coupon.mGroupingKey != null)
            return false;
        // Set equality ignores order, so filter keys added in any sequence still match.
        if (mFilterKeys != null ? !mFilterKeys.equals(coupon.mFilterKeys) : coupon.mFilterKeys != null)
            return false;
        if (mBranchSpecific != coupon.mBranchSpecific)
            return false;
        if (mPartnerDisplayName != null ? !mPartnerDisplayName.equals(coupon.mPartnerDisplayName) : coupon.mPartnerDisplayName != null)
            return false;
        // Returns the negation of the same mismatch test used above, so equal or both-null coupon
        // codes yield true.
        return !(mCouponCode != null ? !mCouponCode.equals(coupon.mCouponCode) : coupon.mCouponCode != null);

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over exactly the fields equals compares, with null counting
        // as 0; field order here differs from equals, which only changes the numbers, not the
        // consistency.
        int result = mCouponID != null ? mCouponID.hashCode() : 0;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mMessage != null ? mMessage.hashCode() : 0);
        result = 31 * result + (mButtonText != null ? mButtonText.hashCode() : 0);
        result = 31 * result + mButtonIcon;
        result = 31 * result + mButtonColor;
        result = 31 * result + mEyecatcherColor;
        result = 31 * result + (mEyecatcherText != null ? mEyecatcherText.hashCode() : 0);
        result = 31 * result + (mPartnerLogoId != null ? mPartnerLogoId.hashCode() : 0);
        result = 31 * result + (mFmcgLogoId != null ? mFmcgLogoId.hashCode() : 0);
        result = 31 * result + mCouponStatus;
        result = 31 * result + mCouponUsage;
        result = 31 * result + (mBigCouponImageId != null ? mBigCouponImageId.hashCode() : 0);
        // Folds the 64-bit value into an int by XORing its high and low halves; for example
        // 0x100000002 gives 1 ^ 2 = 3 before the cast.
        result = 31 * result + (int) (mValidFrom ^ (mValidFrom >>> 32));
        result = 31 * result + (int) (mValidTo ^ (mValidTo >>> 32));
        result = 31 * result + (mLandingpageUrl != null ? mLandingpageUrl.hashCode() : 0);
        // mTextData is not part of equals, so it stays out of the hash as well
        result = 31 * result + (mActivatedAt != null ? mActivatedAt.hashCode() : 0);
        result = 31 * result + (mLocalActivatedAt != null ? mLocalActivatedAt.hashCode() : 0);
        result = 31 * result + (mButtonBehaviourData != null ? mButtonBehaviourData.hashCode() : 0);
        result = 31 * result + (mAcceptanceType != null ? mAcceptanceType.hashCode() : 0);
        result = 31 * result + (mPartnerShortNames != null ? mPartnerShortNames.hashCode() : 0);
        result = 31 * result + (mFilterKeys != null ? mFilterKeys.hashCode() : 0);
        result = 31 * result + (mGroupingKey != null ? mGroupingKey.hashCode() : 0);
        result = 31 * result + (mPartnerDisplayName != null ? mPartnerDisplayName.hashCode() : 0);
        result = 31 * result + (mCouponCode != null ? mCouponCode.hashCode() : 0);
        result = 31 * result + mCouponDisplayClassification;
        result = 31 * result + mCouponViewStatus;
        result = 31 * result + mLocalCouponViewStatus;
        result = 31 * result + mBranchSpecific;
        return result;
    }

    @Override
    public String toString() {
        // Shows only the coupon ID, so two instances that equals tells apart can print
        // identically.
        return "Coupon{" +
                "mCouponID='" + mCouponID + '\'' +
                '}';
    }
}
