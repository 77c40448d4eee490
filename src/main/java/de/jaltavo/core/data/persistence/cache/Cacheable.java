package de.jaltavo.core.data.persistence.cache;

import de.jaltavo.core.config.PaybackConfig;

/**
 * Interface to support caching. A cacheable operation can be in 2 states: expired or valid.
 * Each operation is valid for some time (configured), so once expired the operation needs to be refetched.
 * The behavior of the execution of an operation can be set through {@link CachePolicy}.
 */
@Deprecated
public interface Cacheable {

    /**
     * Returns if the cache is expired.
     *
     * @param config      the configuration providing the maximum age
     * @param policy      the cache policy
     * @return true if the cache is expired, false otherwise.
     */
    boolean isExpired(PaybackConfig config, CachePolicy policy);

}
