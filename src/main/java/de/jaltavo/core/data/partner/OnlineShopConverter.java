/*
 * Turns partner lists into online shopping elements for the Android client. A partner with an
 * applicable promotion becomes an element carrying the first such promotion. Otherwise the partner
 * itself must pass the same checks on its own fields, and a partner that fails is dropped from the
 * list or mapped to null. Both public converters share these checks, and validity windows are
 * tested by isValidityCurrent.
 */
package de.jaltavo.core.data.partner;

import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;
import de.jaltavo.core.common.internal.data.network.api.model.types.Promotion;
import de.jaltavo.core.common.internal.data.network.api.model.types.Validity;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class OnlineShopConverter {
    private OnlineShopConverter() {
        // Hide implicit public constructor
    }

    /**
     * Converter method collecting all valid {@link OnlineShoppingElement}s from a
     * list of {@link PartnerList} objects.
     */
    public static List<OnlineShoppingElement> toOnlineShoppingElements(final List<PartnerList> partners) {
        final List<OnlineShoppingElement> onlineShoppingElements = new ArrayList<>();
        // Output keeps input order. A null partners list throws a NullPointerException at this
        // loop.
        for (PartnerList partner : partners) {
            final Promotion validPromotion = findValidPromotion(partner, partner.promotions);
            if (validPromotion == null) {
                if (isPartnerApplicable(partner)) {
                    final OnlineShoppingElement element = new OnlineShoppingElement(partner.partnerShortName, partner.normalizedFirstLetter, partner);
                    onlineShoppingElements.add(element);
                }
            } else {
                final OnlineShoppingElement element = new OnlineShoppingElement(partner.partnerShortName, partner.normalizedFirstLetter, partner, validPromotion);
                onlineShoppingElements.add(element);
            }
        }

        return onlineShoppingElements;
    }

    /**
     * Converter method which maps a {@link PartnerList} object to a valid {@link OnlineShoppingElement}.
     */
    public static OnlineShoppingElement toOnlineShoppingElement(final PartnerList partner) {
        final Promotion validPromotion = findValidPromotion(partner, partner.promotions);
        if (validPromotion == null) {
            if (isPartnerApplicable(partner)) {
                return new OnlineShoppingElement(partner.partnerShortName, partner.normalizedFirstLetter, partner);
            }
            // Callers must handle null for a partner that has no applicable promotion and fails
            // the partner checks.
            return null;
        } else {
            return new OnlineShoppingElement(partner.partnerShortName, partner.normalizedFirstLetter, partner, validPromotion);
        }
    }

    private static Promotion findValidPromotion(PartnerList partner, final List<Promotion> promotions) {
        // A null or empty promotion list yields null; otherwise the first applicable promotion in
        // list order wins and later ones are ignored.
        if (promotions != null && promotions.size() != 0) {
            for (Promotion promotion : promotions) {
                if (isPromotionApplicable(partner, promotion)) {
                    return promotion;
                }
            }
        }
        return null;
    }

    private static boolean isPromotionApplicable(PartnerList partner, final Promotion promotion) {
        // A promotion may take its logo and display name from the partner, but exclusion and
        // validity come from the promotion alone; the partner short name must still be non-blank.
        return !StringUtils.isBlank(partner.partnerShortName)
                && !containsAndroidPlatform(promotion.excludePlatform)
                && isValidityCurrent(promotion.validity)
                && (hasPartnerLogo(promotion) || hasPartnerLogo(partner))
                && (hasPartnerDisplayName(promotion) || hasPartnerDisplayName(partner));
    }

    private static boolean isPartnerApplicable(final PartnerList partner) {
        // Without a promotion, every requirement is checked on the partner's own fields.
        return !StringUtils.isBlank(partner.partnerShortName)
                && !containsAndroidPlatform(partner.excludePlatform)
                && isValidityCurrent(partner.validity)
                && hasPartnerLogo(partner)
                && hasPartnerDisplayName(partner);
    }

    private static boolean containsAndroidPlatform(List<String> platforms) {
        // Exact, case-sensitive match on "ANDROID"; a null exclusion list excludes no platform.
        return platforms != null && platforms.contains("ANDROID");
    }

    private static boolean hasPartnerLogo(Promotion promotion) {
        return !StringUtils.isBlank(promotion.partnerLogo);
    }

    private static boolean hasPartnerDisplayName(Promotion promotion) {
        return !StringUtils.isBlank(promotion.partnerDisplayName);
    }

    /**
     * Checks if the current time lies within the validity interval of a {@link Validity}.
     * A missing validity counts as valid.
     */
    public static boolean isValidityCurrent(final Validity validity) {
        boolean isValid = true;
        // A null validity stays valid, and a validity with either bound blank is invalid; only one
        // with both bounds set is checked against the clock.
        if (validity != null) {
            if (!StringUtils.isBlank(validity.validFrom) && !StringUtils.isBlank(validity.validTo)) {

                // The time is read once so both comparisons use the same instant.
                final long now = DateTime.now().getMillis();

                // Both bounds are inclusive: with validFrom equal to now and validTo one
                // millisecond later, the check passes.
                isValid = TimeConvertUtils.parseTimestamp(validity.validFrom, now) <= now
                        && now <= TimeConvertUtils.parseTimestamp(validity.validTo, now);
            } else {
                isValid = false;
            }
        }

        return isValid;
    }
}
