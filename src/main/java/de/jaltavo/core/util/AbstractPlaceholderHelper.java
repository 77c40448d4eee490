/*
 * Replaces bracketed placeholder tokens in URLs with tracking, user and shopping values. Each
 * replace method handles one family of tokens and substitutes every match of its pattern, so
 * callers run the methods they need one after another. Most methods return a blank URL unchanged.
 * Values come from AffiliateTracking over shared preferences, from UserManager, or from the
 * arguments. containsPlaceholder reports whether any of the tokens it checks appears.
 */
package de.jaltavo.core.util;

import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.tracking.campaigns.AffiliateTracking;

import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * This class is responsible to handle placeholder replacements like external and internal id.
 */
public abstract class AbstractPlaceholderHelper {

    // shopping.context placeholders
    protected static final Pattern shoppingContextPattern = Pattern.compile("\\[shopping\\.context-(?:9|10|16)\\]");
    /**
     * replaceShoppingContext uses these three single-token patterns. shoppingContextPattern
     * matches the same three tokens with one regex.
     */
    private static final Pattern context9Pattern = StringUtils.quotedPattern("[shopping.context-9]");
    private static final Pattern context10Pattern = StringUtils.quotedPattern("[shopping.context-10]");
    private static final Pattern context16Pattern = StringUtils.quotedPattern("[shopping.context-16]");

    // pb_camp_ext, pb_camp_int and category placeholders
    protected static final Pattern externalIdPattern = StringUtils.quotedPattern("[pb_camp_ext]");
    protected static final Pattern internalIdPattern = StringUtils.quotedPattern("[pb_camp_int]");
    protected static final Pattern categoryPattern = StringUtils.quotedPattern("[category]");

    // [transaction.id]
    protected static final Pattern transactionIdPattern = StringUtils.quotedPattern("[transaction.id]");

    // [user.referenceId]
    protected static final Pattern referenceIdPattern = StringUtils.quotedPattern("[user.referenceId]");
    // [user.apptrackingreferenceid]
    protected static final Pattern appTrackingReferenceIdPattern = StringUtils.quotedPattern("[user.apptrackingreferenceid]");

    // [math.access-code]
    static final Pattern accessCodePattern = StringUtils.quotedPattern("[math.access-code]");

    /**
     * Kept protected so subclasses can reach the same stores and resources.
     */
    protected final SharedPrefManager sharedPrefManager;
    protected final ResourceHelper resourceHelper;
    protected final UserManager userManager;

    public AbstractPlaceholderHelper(SharedPrefManager sharedPrefManager, ResourceHelper resourceHelper, UserManager userManager) {
        this.sharedPrefManager = sharedPrefManager;
        this.resourceHelper = resourceHelper;
        this.userManager = userManager;
    }

    public boolean containsPlaceholder(String url) {

        if (StringUtils.isBlank(url)) {
            return false;
        }

        // Returns true at the first pattern found. The shoppingContextPattern check already covers
        // the three context patterns that follow it.
        return
                shoppingContextPattern.matcher(url).find() ||
                context9Pattern.matcher(url).find() ||
                context10Pattern.matcher(url).find() ||
                context16Pattern.matcher(url).find() ||
                externalIdPattern.matcher(url).find() ||
                categoryPattern.matcher(url).find() ||
                internalIdPattern.matcher(url).find() ||
                transactionIdPattern.matcher(url).find() ||
                appTrackingReferenceIdPattern.matcher(url).find();
    }

    /**
     * Replaces internal tracking ids like pb_camp_ext, pb_camp_int and category with it's values
     */
    public String replaceTrackingIds(String url) {

        if (StringUtils.isBlank(url)) return url;

        // Built anew on each call from shared preferences, so the ids reflect what is stored at
        // that moment.
        AffiliateTracking affiliateTracking = new AffiliateTracking(sharedPrefManager);

        // Each value is used as a Matcher replacement string, so a $ or \ inside it keeps its
        // replacement meaning.
        url = externalIdPattern.matcher(url).replaceAll(affiliateTracking.getExternalId());
        url = internalIdPattern.matcher(url).replaceAll(affiliateTracking.getInternalId());
        // The category is a resource id, which resourceHelper turns into a string before it is
        // substituted.
        url = categoryPattern.matcher(url).replaceAll(resourceHelper.getString(affiliateTracking.getCategory()));

        return url;
    }

    /**
     * Replaces the app tracking reference id placeholder with the value from the user manager
     */
    public String replaceAppTrackingReferenceId(String url) {
        if (StringUtils.isBlank(url)) {
            return url;
        }

        return appTrackingReferenceIdPattern.matcher(url).replaceAll(userManager.getUuid());
    }

    public String replaceShoppingContext(String url, String shoppingContext, String cardNumber) {
        if (StringUtils.isBlank(url)) return url;

        // Example of the fallback with card number 1234567890123456: context-16 becomes the full
        // number, context-10 becomes 7890123456 and context-9 becomes 789012345. A number that is
        // not 16 characters long gives 0000000000 for both shorter tokens. When both arguments are
        // blank, the tokens stay in the URL.
        if (StringUtils.isBlank(shoppingContext)) { // fallback case, card number is used instead of [shopping.context-16] and parts for [shopping.context-10] and [shopping.context-9]
            if (!StringUtils.isBlank(cardNumber)) {
                url = context16Pattern.matcher(url).replaceAll(cardNumber);
                url = context10Pattern.matcher(url).replaceAll(CardUtils.getCardNumberTail(cardNumber));
                url = context9Pattern.matcher(url).replaceAll(CardUtils.getCardNumberMiddle(cardNumber));
                Timber.i(new ShoppingContextMissingException("Shopping context is missing and we are replacing it with the Card Number"));
            }
        } else {
            // With a shopping context, all three token variants receive the same value.
            url = context16Pattern.matcher(url).replaceAll(shoppingContext);
            url = context10Pattern.matcher(url).replaceAll(shoppingContext);
            url = context9Pattern.matcher(url).replaceAll(shoppingContext);
        }

        return url;
    }

    /**
     * Replaces [transaction.id] with the given transactionId
     * @param attributionId the given transactionId
     */
    public String replaceTransactionId(String url, String attributionId) {
        return  StringUtils.isBlank(url)? url : transactionIdPattern.matcher(url).replaceAll(attributionId);
    }

    /**
     * Replaces [user.referenceId] with the external ref id of the user
     */
    public String replaceReferenceId(String url) {

        User user;
        try {
            // The user is looked up before the URL is checked. A missing user is logged and the
            // URL comes back untouched.
            user = userManager.getUser();
        } catch (UserMissingException e) {
            Timber.i(e);
            return url;
        }

        String pbExternalRefId = user.getPBExternalRefID();

        // A blank reference id leaves the token in place rather than removing it.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(pbExternalRefId)) {
            return url;
        }

        return referenceIdPattern.matcher(url).replaceAll(pbExternalRefId);
    }

    /**
     * Replaces [math.access-code] with the given accessCode
     */
    public String replaceAccessCode(String url, String accessCode) {
        // hasAccessCode rejects blank URLs, so replaceAll only runs when the token is actually
        // present.
        return hasAccessCode(url)? accessCodePattern.matcher(url).replaceAll(accessCode) : url;
    }


    /**
     * The base answer is false for every URL. The method is not final, so a subclass may override
     * it.
     */
    public boolean isAccessCodeRequired(String url) {
        return false;
    }

    public boolean hasAccessCode(String url) {
        return !StringUtils.isBlank(url) && accessCodePattern.matcher(url).find();
    }

}
