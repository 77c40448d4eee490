package de.jaltavo.core.data.persistence.cache;

/**
 * Supported caching policies.
 * This is used in conjunction with {@link Cacheable} to control the behavior of the cache.
 */
public enum CachePolicy {
    /**
     * Always fetch new data.
     */
    NO_CACHE(0),
    /**
     * Cache may be used, if time is expired will be refetched.
     */
    USE_CACHE(1),
    /**
     * Clear cache.
     */
    CLEAR_CACHE(2);


    /**
     * The numeric code is passed explicitly: NO_CACHE 0, USE_CACHE 1, CLEAR_CACHE 2. Reordering
     * the constants does not change it.
     */
    private final int mValue;

    CachePolicy(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
