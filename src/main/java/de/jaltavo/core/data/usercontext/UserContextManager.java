/*
 * Works out which usage situation applies now and derives cache keys from it. determineContext
 * uses a debug override from config if one is valid, otherwise proximity place, hour of day and
 * Wi-Fi, and remembers the place id when it picks AT_POS. The caching methods combine the expiry
 * config key, the context and that remembered place id into a hashed key. They pair that key with
 * the config value stored under the expiry key.
 */
package de.jaltavo.core.data.usercontext;

import android.support.annotation.Nullable;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.util.networking.NetworkUtils;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * reads local cached context values based on passed context and returns values
 * */
@CoreScope
public class UserContextManager {

    private final PaybackConfig config;
    private final NetworkUtils networkUtils;
    private final ProximityManager proximityManager;
    private String placeId;


    public UserContextManager(PaybackConfig config, NetworkUtils networkUtils, ProximityManager proximityManager) {
        super();
        this.config = config;
        this.networkUtils = networkUtils;
        this.proximityManager = proximityManager;
    }

    public synchronized UserContext determineContext(boolean useDebugValue) {
        UserContext selectedContext = null;
        // The override applies only when the config string exactly matches a constant name; an
        // unknown name is logged and the normal rules decide.
        if(useDebugValue) {
            final String debugContext = config.get("USER_CONTEXT_DEBUG_VALUE", String.class);
            if(debugContext != null) {
                try {
                    selectedContext = UserContext.valueOf(debugContext);
                    Timber.d("Took user context from debug config: %s", selectedContext);
                } catch(IllegalArgumentException e) {
                    Timber.d(e, "invalid or undefined user context");
                }
            }
        }
        if(selectedContext == null) {
            int hour = DateTime.now().hourOfDay().get();
            // A current place wins over the time rules, so at hour 22 with a place id set the
            // result is still AT_POS; placeId is assigned only in this branch.
            if (!StringUtils.isBlank(proximityManager.getCurrentPlaceId())) {
                selectedContext = UserContext.AT_POS;
                placeId = proximityManager.getCurrentPlaceId();
            } else if (hour >= 6 && hour < 20) {
                if (networkUtils.isConnectedToWifi()) {
                    selectedContext = UserContext.DAY_AT_HOME;
                } else {
                    selectedContext = UserContext.ON_THE_GO;
                }
            } else {
                selectedContext = UserContext.NIGHT_AT_HOME;
            }
        }
        return selectedContext;
    }

    @Nullable
    public synchronized String getPlaceId() {
        return placeId;
    }

    /**
     * Passes true, so a valid debug override in config also shapes the cache key.
     */
    public synchronized ContextCaching createCaching(String expiresConfigKey) {
        final UserContext context = determineContext(true);
        return createCachingWithContext(expiresConfigKey, context);
    }

    public synchronized ContextCaching createCachingWithContext(String expiresConfigKey, UserContext context) {
        final String key = buildCacheKey(expiresConfigKey, context);
        // Stays empty when the hashed key is blank.
        String value = "";
        if(!StringUtils.isBlank(key)) {
            //check differences by getting the sha1 or cache-key of cached value and from the new value
            value = config.get(expiresConfigKey, String.class, "");
        }
        return new ContextCaching(context, key, value);
    }


    /**
     * generate key by concatenating string information
     * */
    @Nullable
    private String buildCacheKey(String expiresConfigKey, UserContext userContext) {
        // The enum appends its name, e.g. "EXP" with ON_THE_GO and place "P1" gives
        // "EXPON_THE_GOP1" before StringUtils.sha1 turns it into the key.
        String cachingKey = expiresConfigKey+userContext;
        if(!StringUtils.isBlank(getPlaceId())) {
            cachingKey += getPlaceId();
        }
        return StringUtils.sha1(cachingKey);
    }
}
