package de.jaltavo.core.data.persistence.cache;

import android.support.annotation.IntegerRes;

import de.jaltavo.core.config.PaybackConfig;

import org.joda.time.DateTime;

/**
 * A standard {@link Cacheable} operation that caches its values for a certain amount of time.
 * Amount of time in seconds is read from an integer resource.
 * Cache policy is also taken into account.
 */
public class StandardCacheable implements Cacheable {

    // Resource id of the maximum age in seconds.
    private int maxAgeResId;

    // The timestamp at which the cache was set.
    private DateTime timestamp;

    /**
     * Creates a standard cacheable for this given maxAge.
     *
     * @param maxAgeResId used to specify the maximum age for this {@link Cacheable}
     *                    object.
     */
    public StandardCacheable(@IntegerRes int maxAgeResId) {
        this.maxAgeResId = maxAgeResId;
        // Setting the timestamp at construction means a new object is treated as fresh until its
        // maximum age has passed.
        refreshTimestamp();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isExpired(PaybackConfig config, CachePolicy policy) {
        if (policy == CachePolicy.USE_CACHE) {
            int maxAge = config.getIntegerResource(maxAgeResId);
            // -1 means the entry never expires. Example: with maxAge 300 and a timestamp of
            // 12:00:00, it expires after 12:05:00. After clearTimestamp, the entry is
            // reported as expired unless maxAge is -1.
            return (maxAge != -1) && (getTimestamp() == null || getTimestamp().plusSeconds(maxAge).isBeforeNow());
        }
        // NO_CACHE and CLEAR_CACHE always report the entry as expired.
        return true;
    }

    /**
     * Refreshes the cacheable timestamp so that the object will be valid for the maximum age set.
     */
    public DateTime refreshTimestamp() {
        this.timestamp = DateTime.now();
        return timestamp;
    }


    public DateTime getTimestamp() {
        return timestamp;
    }

    /**
     * Always returns true.
     */
    public boolean clearTimestamp() {
        timestamp = null;
        return true;
    }
}
