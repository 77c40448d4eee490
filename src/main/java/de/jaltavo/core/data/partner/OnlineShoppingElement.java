/*
 * Builds the view model for one online shopping partner from one or two promotions returned by the
 * API. With one promotion, every optional field is copied from it. With two, each field comes from
 * the primary promotion when it is set and from the fallback otherwise, and the details are merged
 * field by field before deals without a headline or outside their validity are removed. Text taken
 * from a fallback is normalized so that null or blank becomes an empty string. After construction
 * the object is a plain mutable holder whose equals and hashCode cover all twelve fields.
 */
package de.jaltavo.core.data.partner;

import de.jaltavo.core.common.internal.data.network.api.model.types.Deal;
import de.jaltavo.core.common.internal.data.network.api.model.types.Details;
import de.jaltavo.core.common.internal.data.network.api.model.types.Promotion;
import de.jaltavo.core.common.internal.data.network.api.model.types.Validity;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public class OnlineShoppingElement {

    private String mPartnerShortName;
    private String mNormalizedFirstLetter;

    private String mPartnerDisplayName;

    private String mLongName;

    private Validity mValidity;

    private Boolean mFeatured;

    private String mPartnerLogo;

    private String mIncentivation;

    private String mIncentivationSpecial;

    /**
     * Both constructors overwrite this empty list with the promotion's keyword list, which may be
     * null.
     */
    private List<String> mKeywords = new ArrayList<>();

    private Details mDetails;

    private Integer mDealsCount;

    /**
     * Requires a non-null fallbackPromotion. Keywords, details and validity are shared by
     * reference with the promotion, and its deals are kept unfiltered, unlike in the two-promotion
     * constructor.
     */
    public OnlineShoppingElement(String shortName, String letter, Promotion fallbackPromotion) {
        // mandatory fields
        mPartnerShortName = getValidText(shortName);
        // Stored as given; PartnerListConverter calls matches on it, so it must not be null there.
        mNormalizedFirstLetter = letter;

        // optional fields (use fallback)
        mPartnerDisplayName = getValidText(fallbackPromotion.partnerDisplayName);
        mLongName = getValidText(fallbackPromotion.longName);
        mValidity = fallbackPromotion.validity;
        mFeatured = fallbackPromotion.featured;
        mPartnerLogo = getValidText(fallbackPromotion.partnerLogo);
        mIncentivation = getValidText(fallbackPromotion.incentivation);
        mIncentivationSpecial = getValidText(fallbackPromotion.incentivationSpecial);
        mKeywords = fallbackPromotion.keywords;
        mDetails = fallbackPromotion.details;
        mDealsCount = fallbackPromotion.dealsCount;
    }

    /**
     * Both promotions must be non-null. Primary text is used whenever it is non-null, even if
     * blank; only text from the fallback goes through getValidText.
     */
    public OnlineShoppingElement(String shortName, String firstLetter,
                                 Promotion fallbackPromotion,
                                 Promotion primaryPromotion) {
        // mandatory fields
        mPartnerShortName = getValidText(shortName);
        mNormalizedFirstLetter = firstLetter;

        // optional fields (use fallback if no primaryPromotion data)
        mPartnerDisplayName = primaryPromotion.partnerDisplayName == null ? getValidText(fallbackPromotion.partnerDisplayName) : primaryPromotion.partnerDisplayName;
        mLongName = primaryPromotion.longName == null ? getValidText(fallbackPromotion.longName) : primaryPromotion.longName;
        // Validity is taken from the primary promotion alone, so a null there stays null.
        mValidity = primaryPromotion.validity;
        mFeatured = (primaryPromotion.featured == null) ? fallbackPromotion.featured : primaryPromotion.featured;
        mPartnerLogo = primaryPromotion.partnerLogo == null ? getValidText(fallbackPromotion.partnerLogo) : primaryPromotion.partnerLogo;
        mIncentivation = primaryPromotion.incentivation == null ? getValidText(fallbackPromotion.incentivation) : primaryPromotion.incentivation;
        mIncentivationSpecial = primaryPromotion.incentivationSpecial == null ? getValidText(fallbackPromotion.incentivationSpecial) : primaryPromotion.incentivationSpecial;
        // Must run before the mDetails check below because it decides whether mDetails exists at
        // all. It never sets deals or partnerApp; those are copied in from the filtered details
        // afterwards.
        initDetails(fallbackPromotion, primaryPromotion);
        // Keywords come only from the primary promotion.
        mKeywords =  primaryPromotion.keywords;

        // The primary details win whenever present, even if the fallback has deals, and the chosen
        // list is filtered in place. If both details are null, filteredDetails is null, but
        // initDetails has then left mDetails null, so the guard below skips it.
        Details filteredDetails = (primaryPromotion.details == null) ? createDetails(fallbackPromotion.details) : createDetails(primaryPromotion.details);
        if (mDetails != null) {
            mDetails.deals = filteredDetails.deals;
            mDetails.partnerApp = filteredDetails.partnerApp;
        }
        // Copied from a promotion, not counted from the filtered deals.
        mDealsCount = (primaryPromotion.dealsCount == null) ? fallbackPromotion.dealsCount : primaryPromotion.dealsCount;
    }

    public String getPartnerShortName() {
        return mPartnerShortName;
    }

    public void setPartnerShortName(String partnerShortName) {
        this.mPartnerShortName = partnerShortName;
    }

    public String getNormalizedFirstLetter() {
        return mNormalizedFirstLetter;
    }

    public void setmNormalizedFirstLetter(String normalizedFirstLetter) {
        this.mNormalizedFirstLetter = normalizedFirstLetter;
    }

    public String getPartnerDisplayName() {
        return mPartnerDisplayName;
    }

    public void setPartnerDisplayName(String partnerDisplayName) {
        this.mPartnerDisplayName = partnerDisplayName;
    }

    public String getLongName() {
        return mLongName;
    }

    public void setLongName(String longName) {
        this.mLongName = longName;
    }

    public Validity getValidity() {
        return mValidity;
    }

    public void setValidity(Validity validity) {
        this.mValidity = validity;
    }

    /**
     * Maps an unset value to false so callers never receive null.
     */
    public Boolean getFeatured() {
        if (mFeatured==null) {
            return false;
        }
        return mFeatured;
    }

    public void setFeatured(Boolean featured) {
        this.mFeatured = featured;
    }

    public String getPartnerLogo() {
        return mPartnerLogo;
    }

    public void setPartnerLogo(String partnerLogo) {
        this.mPartnerLogo = partnerLogo;
    }

    public String getIncentivation() {
        return mIncentivation;
    }

    public void setIncentivation(String incentivation) {
        this.mIncentivation = incentivation;
    }

    public String getIncentivationSpecial() {
        return mIncentivationSpecial;
    }

    public void setIncentivationSpecial(String incentivationSpecial) {
        this.mIncentivationSpecial = incentivationSpecial;
    }

    public List<String> getKeywords() {
        return mKeywords;
    }

    public void setKeywords(List<String> keywords) {
        this.mKeywords = keywords;
    }

    public Details getDetails() {
        return mDetails;
    }

    public void setDetails(Details details) {
        this.mDetails = details;
    }

    /**
     * Filters deals in place on the given Details and returns that same object, or returns it
     * untouched when it or its deals list is null. A deal survives only with a non-blank headline
     * and either no validity or validFrom <= now <= validTo, because && binds tighter than ||.
     * Example: with now at 1000, a deal valid from 500 to 2000 is kept and one valid from 1200 is
     * removed. The removal also changes the promotion's own list.
     */
    private Details createDetails(Details detailsFromAPI) {
        if (detailsFromAPI != null && detailsFromAPI.deals != null) {
            long now = DateTime.now().getMillis();
            // Removing through the iterator lets the list shrink during the loop without a
            // ConcurrentModificationException.
            for (Iterator iterator = detailsFromAPI.deals.iterator(); iterator.hasNext();) {
                // Remove deal if the headline is missing or it is outside its validity period
                Deal deal = (Deal) iterator.next();
                if (!StringUtils.isBlank(deal.headline)
                    && (deal.validity == null
                    || TimeConvertUtils.parseTimestamp(deal.validity.validFrom, now) <= now
                    && now <= TimeConvertUtils.parseTimestamp(deal.validity.validTo, now))) {
                    continue;
                }
                iterator.remove();
            }
        }
        return detailsFromAPI;
    }

    public Integer getDealsCount() {
        return mDealsCount;
    }

    public void setDealsCount(Integer dealsCount) {
        this.mDealsCount = dealsCount;
    }

    /**
     * Turns null, empty or whitespace-only text into ""; other text is returned untrimmed, so "
     * Shop " stays as it is.
     */
    private String getValidText(String text) {
        return (StringUtils.isBlank(text) ? "" : text);
    }

    /**
     * Leaves mDetails null when neither promotion has details. If only one has details, that one
     * is copied. If both have them, a new Details is merged field by field.
     */
    private void initDetails(Promotion fallbackPromotion, Promotion primaryPromotion) {
        if (fallbackPromotion.details == null && primaryPromotion.details == null) {
            return;
        }
        if (primaryPromotion.details == null) {
            initDetails(fallbackPromotion);
        } else if (fallbackPromotion.details == null) {
            initDetails(primaryPromotion);
        } else {
            mDetails = new Details();
            // Uses isBlank, so a blank primary value falls back here, unlike the null-only checks
            // in the constructor.
            mDetails.description = StringUtils.isBlank(primaryPromotion.details.description) ? getValidText(fallbackPromotion.details.description) : primaryPromotion.details.description;
            mDetails.teaserImage = StringUtils.isBlank(primaryPromotion.details.teaserImage) ? getValidText(fallbackPromotion.details.teaserImage) : primaryPromotion.details.teaserImage;
            mDetails.jumpToShopButton = StringUtils.isBlank(primaryPromotion.details.jumpToShopButton) ? getValidText(fallbackPromotion.details.jumpToShopButton) : primaryPromotion.details.jumpToShopButton;
            mDetails.jumpToShopURL = StringUtils.isBlank(primaryPromotion.details.jumpToShopURL) ? getValidText(fallbackPromotion.details.jumpToShopURL) : primaryPromotion.details.jumpToShopURL;
            // Prefers primary terms, then fallback terms, then a new empty list, so terms is never
            // null in the merged case.
            mDetails.terms = (primaryPromotion.details.terms == null) ? (fallbackPromotion.details.terms == null) ? new ArrayList<>() : fallbackPromotion.details.terms : primaryPromotion.details.terms;
        }
    }

    /**
     * Caller guarantees that the given promotion's details are non-null. A fresh Details is built,
     * but the terms list is shared by reference.
     */
    private void initDetails(Promotion fallbackPromotion) {
        mDetails = new Details();
        mDetails.description = getValidText(fallbackPromotion.details.description);
        mDetails.teaserImage = getValidText(fallbackPromotion.details.teaserImage);
        mDetails.jumpToShopButton = getValidText(fallbackPromotion.details.jumpToShopButton);
        mDetails.jumpToShopURL = getValidText(fallbackPromotion.details.jumpToShopURL);
        mDetails.terms = (fallbackPromotion.details.terms == null) ? new ArrayList<>() : fallbackPromotion.details.terms;
    }

    @Override
    public String toString() {
        // Leaves out the first letter and the deals count, although equals compares both.
        return "OnlineShoppingElement{" +
                "mPartnerShortName='" + mPartnerShortName + '\'' +
                ", mPartnerDisplayName='" + mPartnerDisplayName + '\'' +
                ", mLongName='" + mLongName + '\'' +
                ", mValidity=" + mValidity +
                ", mFeatured=" + mFeatured +
                ", mPartnerLogo='" + mPartnerLogo + '\'' +
                ", mIncentivation='" + mIncentivation + '\'' +
                ", mIncentivationSpecial='" + mIncentivationSpecial + '\'' +
                ", mKeywords=" + mKeywords +
                ", mDetails=" + mDetails +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OnlineShoppingElement that = (OnlineShoppingElement) o;

        if (mPartnerShortName != null ? !mPartnerShortName.equals(that.mPartnerShortName) : that.mPartnerShortName != null)
            return false;
        if (mNormalizedFirstLetter != null ? !mNormalizedFirstLetter.equals(that.mNormalizedFirstLetter) : that.mNormalizedFirstLetter != null)
            return false;
        if (mPartnerDisplayName != null ? !mPartnerDisplayName.equals(that.mPartnerDisplayName) : that.mPartnerDisplayName != null)
            return false;
        if (mLongName != null ? !mLongName.equals(that.mLongName) : that.mLongName != null)
            return false;
        if (mValidity != null ? !mValidity.equals(that.mValidity) : that.mValidity != null)
            return false;
        if (mFeatured != null ? !mFeatured.equals(that.mFeatured) : that.mFeatured != null)
            return false;
        if (mPartnerLogo != null ? !mPartnerLogo.equals(that.mPartnerLogo) : that.mPartnerLogo != null)
            return false;
        if (mIncentivation != null ? !mIncentivation.equals(that.mIncentivation) : that.mIncentivation != null)
            return false;
        if (mIncentivationSpecial != null ? !mIncentivationSpecial.equals(that.mIncentivationSpecial) : that.mIncentivationSpecial != null)
            return false;
        if (mKeywords != null ? !mKeywords.equals(that.mKeywords) : that.mKeywords != null)
            return false;
        if (mDealsCount != null ? !mDealsCount.equals(that.mDealsCount) : that.mDealsCount != null)
            return false;
        return mDetails != null ? mDetails.equals(that.mDetails) : that.mDetails == null;

    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields as equals with factor 31, so equal objects hash alike and
        // field order changes the result.
        int result = mPartnerShortName != null ? mPartnerShortName.hashCode() : 0;
        result = 31 * result + (mNormalizedFirstLetter != null ? mNormalizedFirstLetter.hashCode() : 0);
        result = 31 * result + (mPartnerDisplayName != null ? mPartnerDisplayName.hashCode() : 0);
        result = 31 * result + (mLongName != null ? mLongName.hashCode() : 0);
        result = 31 * result + (mValidity != null ? mValidity.hashCode() : 0);
        result = 31 * result + (mFeatured != null ? mFeatured.hashCode() : 0);
        result = 31 * result + (mPartnerLogo != null ? mPartnerLogo.hashCode() : 0);
        result = 31 * result + (mIncentivation != null ? mIncentivation.hashCode() : 0);
        result = 31 * result + (mIncentivationSpecial != null ? mIncentivationSpecial.hashCode() : 0);
        result = 31 * result + (mKeywords != null ? mKeywords.hashCode() : 0);
        result = 31 * result + (mDealsCount != null ? mDealsCount.hashCode() : 0);
        result = 31 * result + (mDetails != null ? mDetails.hashCode() : 0);
        return result;
    }
}
