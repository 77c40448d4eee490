/*
 * Holds a list of advertisements with a result size and decides for itself when a cached copy is
 * stale. The constructor stamps the creation time, setCreatedDate restamps it,
 * invalidateExpiryTime clears it, and isExpired reads it.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.AdvertisementInformationType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.cache.Cacheable;

import java.math.BigInteger;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Wrapper representing the GetAdvertisements response type
 */
public class GetAdvertisementsResponse extends MessageResponse implements Cacheable {

    public List<AdvertisementInformationType> advertisementListItem;
    public BigInteger resultSize;
    
    private DateTime creationDate;

    public GetAdvertisementsResponse() {
        setCreatedDate();
    }

    /**
     * Returns true (stale) unless the policy is USE_CACHE, a creation time is set, the configured
     * lifetime has not run out and the creation day equals today. plus with a plain number adds
     * milliseconds, so the resource is read as milliseconds; with 60000 and a stamp at 23:59:30, a
     * check at 00:00:10 is inside the minute yet still stale because the day changed.
     */
    @Override
    public boolean isExpired(PaybackConfig paybackConfig, CachePolicy cachePolicy) {
        boolean isValid = false;

        if (cachePolicy == CachePolicy.USE_CACHE && getCreatedDate() != null) {
            DateTime now = DateTime.now();
            DateTime creationDate = getCreatedDate();
            int expirationTime = paybackConfig.getIntegerResource(R.integer.GET_ADVERTISEMENT_RESPONSE_EXPIRATION_KEY);
            boolean notExpired = creationDate.plus(expirationTime).isAfter(now);
            boolean isTheSameDay = now.withTime(0, 0, 0, 0).equals(creationDate.withTime(0, 0, 0, 0));
            isValid = notExpired && isTheSameDay;

        }

        return !isValid;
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
