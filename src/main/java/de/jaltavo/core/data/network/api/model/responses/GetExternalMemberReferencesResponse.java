/*
 * Holds the member's external references and decides cache freshness from a creation timestamp
 * taken when the object is built. setCreatedDate restamps the time, invalidateExpiryTime clears
 * it, and isExpired measures the age against a configured lifetime in seconds.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalMemberReferenceType;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.cache.Cacheable;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Wrapper representing the GetExternalMemberReferences response type
 */
public class GetExternalMemberReferencesResponse extends MessageResponse implements Cacheable {

    public List<ExternalMemberReferenceType> externalMemberReferences;
    
    private DateTime creationDate;

    public GetExternalMemberReferencesResponse() {
        creationDate = new DateTime();
    }

    /**
     * Stale unless the policy is USE_CACHE. Any negative lifetime disables expiry; zero or more is
     * compared with whole elapsed seconds, so 0 makes a stamped entry stale immediately, and with
     * 120 an entry 119.8 s old is still fresh. A null timestamp after invalidation is stale.
     */
    @Override
    public boolean isExpired(PaybackConfig paybackConfig, CachePolicy cachePolicy) {
        boolean isOutdated = true;

        if (cachePolicy == CachePolicy.USE_CACHE) {
            int timeInterval = paybackConfig.getIntegerResource(R.integer.EXTERNAL_REFERENCE_ID_EXPIRATION_KEY);
            if (timeInterval > -1) {
                // there is a valid expiration time and it is expressed in seconds.
                isOutdated = getCreatedDate() == null || (DateTime.now().getMillis() - getCreatedDate().getMillis()) / 1000 >= timeInterval;
            } else {
                //there is no expiration time, since it's a negative integer
                isOutdated = false;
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
