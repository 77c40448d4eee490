/*
 * Holds the entitlement consent entries and judges its own cache freshness from a creation
 * timestamp set in the constructor. setCreatedDate restamps it, invalidateExpiryTime nulls it so
 * the next isExpired reports stale, and isExpired compares its age against a configured lifetime
 * in seconds.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentDisplayType;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.cache.Cacheable;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Wrapper representing the GetEntitlementConsents response type
 */
public class GetEntitlementConsentsResponse extends MessageResponse implements Cacheable {

    public List<EntitlementConsentDisplayType> entitlementConsentListItem;
    
    private DateTime creationDate;

    public GetEntitlementConsentsResponse() {
        setCreatedDate();
    }

    /**
     * Anything but USE_CACHE is stale. Under USE_CACHE a lifetime of -1 never expires; otherwise
     * age is whole elapsed seconds, truncated by the division, so with 300 an entry 299.9 s old is
     * fresh and one 300 s old is stale. A missing timestamp is always stale.
     */
    @Override
    public boolean isExpired(PaybackConfig paybackConfig, CachePolicy cachePolicy) {
        boolean isOutdated = true;

        if (cachePolicy == CachePolicy.USE_CACHE) {
            int timeInterval = paybackConfig.getIntegerResource(R.integer.ENTITELMENTS_CONSENT_RESPONSE_EXPIRATION_KEY);
            if (timeInterval == -1) {
                // -1 means there is no expiration time
                isOutdated = false;
            } else {
                // there is a valid expiration time and it is expressed in seconds.
                isOutdated = getCreatedDate() == null || (DateTime.now().getMillis() - getCreatedDate().getMillis()) / 1000L >= timeInterval;
            }
        }

        return isOutdated;
    }

    public DateTime setCreatedDate() {
        creationDate = DateTime.now();
        return creationDate;
    }

    public DateTime getCreatedDate() {
        return creationDate;
    }

    public boolean invalidateExpiryTime() {
        creationDate = null;
        return true;
    }
}
