/*
 * Cached force-update file holding the parsed update rules, stored in shared preferences under
 * TAG. It counts as expired when the calendar day of its fetch time differs from today's.
 */
package de.jaltavo.core.data.force;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.cache.Cacheable;

import org.joda.time.DateTime;

public class Configuration implements Cacheable {

    public static final String TAG = Configuration.class.getSimpleName();

    @Expose
    @SerializedName("updates")
    private Updates updates;

    private long fetchedAt;

    public Configuration() {
        fetchedAt = System.currentTimeMillis();
    }

    public final Updates getUpdates() {
        return updates;
    }

    /**
     * The config and cache policy are not consulted. The check compares formatted dates rather
     * than elapsed time, so a copy fetched at 23:50 is expired at 00:10, only twenty minutes
     * later.
     */
    @Override
    public boolean isExpired(PaybackConfig config, CachePolicy cachePolicy) {
        // once a day we want to download a fresh copy
        return fetchedAt == -1
                || !DateConverter.isoBasicDateFormatter.print(DateTime.now())
                .equalsIgnoreCase(DateConverter.isoBasicDateFormatter.print(fetchedAt));
    }
}
