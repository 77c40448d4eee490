/*
 * Keeps configuration values as JSON strings in an in-memory map layered over SharedPrefManager.
 * Reads fill the map from preferences on first use, writes go to the map and optionally to disk,
 * and GsonParser converts between objects and JSON at both ends. String and integer resources are
 * cached in the same map, keyed by their numeric id. contains looks only at the map, so a value
 * saved in an earlier session counts only after it has been read or written again.
 */
package de.jaltavo.core.config;

import android.content.Context;
import android.support.annotation.IntegerRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.interfaces.Config;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Implementation for the {@link Config} interface.
 */
public class PaybackConfig implements Config {

    private final Context mContext;

    // To avoid redundant disk access (each access deserializes from disk json to object to be returned):
    //  Keep values of this session in an in-memory HashMap.
    private final HashMap<String, String> mVolatileConfig;

    private final SharedPrefManager mSharedPrefManager;
    private final GsonParser mGsonParser;

    public PaybackConfig(final Context context,
                         final SharedPrefManager sharedPrefManager, final GsonParser gsonParser) {
        mContext = context;
        mSharedPrefManager = sharedPrefManager;
        mGsonParser = gsonParser;
        mVolatileConfig = new HashMap<>();
    }

    /**
     * A missing or blank cached entry triggers a preference read whose raw string is cached and
     * then deserialized into type; a blank result is therefore re-read on each call, while a
     * non-blank one is parsed from memory.
     */
    @Nullable
    public <T> T get(@NonNull String key, Type type) {

        final String entry = mVolatileConfig.containsKey(key) ? mVolatileConfig.get(key) : null;

        if (StringUtils.isBlank(entry)) {
            final String castedType = mSharedPrefManager.getString(key);
            mVolatileConfig.put(key, castedType);
            return mGsonParser.deserialize(castedType, type);
        } else {
            return mGsonParser.deserialize(entry, type);
        }
    }

    /**
     * Falls back to defaultValue whenever get yields null, for instance when nothing is stored for
     * key.
     */
    @NonNull
    public <T> T get(@NonNull String key, Type type, @NonNull T defaultValue) {
        final T entry = get(key, type);

        return entry != null ? entry : defaultValue;
    }

    /**
     * The key is the id in decimal, so resource 2131 shares the map with a config key "2131"; the
     * cached value is the serialized string, not the raw text.
     */
    public String getStringResource(@StringRes int resId) {
        final String key = String.valueOf(resId);

        if (mVolatileConfig.containsKey(key)) {
            return mGsonParser.deserialize(mVolatileConfig.get(key), String.class);
        } else {

            final String entry = mContext.getResources().getString(resId);
            mVolatileConfig.put(key, mGsonParser.serialize(entry));

            return entry;
        }
    }

    public int getIntegerResource(@IntegerRes int resId) {
        final String key = String.valueOf(resId);

        if (mVolatileConfig.containsKey(key)) {
            return mGsonParser.deserialize(mVolatileConfig.get(key), Integer.class);
        } else {

            final int entry = mContext.getResources().getInteger(resId);
            mVolatileConfig.put(key, mGsonParser.serialize(entry));

            return entry;
        }
    }

    /**
     * A null object removes the key from memory and disk. Otherwise the memory copy is always
     * updated, and the result comes from the preference write only when isPersistent is true.
     */
    public <T> boolean put(@NonNull String key, T object, boolean isPersistent) {
        boolean isPut;

        // remove instead of put
        if (object == null) {
            isPut = remove(key);

        } else {
            mVolatileConfig.put(key, mGsonParser.serialize(object));

            // don't write to disk?
            if (!isPersistent)
                return true;

            isPut = mSharedPrefManager.put(key, object);
        }

        return isPut;
    }

    public boolean remove(@NonNull final String key) {
        mVolatileConfig.remove(key);
        // Returns true when the key was never persisted or its removal succeeded.
        return !mSharedPrefManager.contains(key) || mSharedPrefManager.remove(key);
    }

    /**
     * Nuke all configurations for the current user, by deleting all but the initial config data.
     */
    public void clear() {
        // Keeps only the listed preference keys, then empties the in-memory map so later reads
        // reload from what remains.
        mSharedPrefManager.removeAllExcept("INTERSTITIAL_CACHE",
                "crypt256",
                "APPLICATION_ENVIRONMENT",
                "SSL_PINNING_OFF",
                "PAYBACK_FIRST_LOGIN",
                "BLUETOOTH",
                "GEO",
                "PUSH");

        mVolatileConfig.clear();
    }

    /**
     * Cleans data that should be refetched after a new token is generated.
     */
    public void invalidateAllCachedData(){

        //profile
        remove("FEED_UPDATE_TIME");
        remove("TEASER_UPDATE_TIME");
        remove("TRANSACTIONS_UPDATE_TIME");

        //partner
        remove("PARTNER_LAST_UPDATE_TIME");
        remove("ACCOUNT_BALANCE_UPDATE_TIME");
        remove("COUPON_LAST_UPDATE_TIME");
        remove("FEATURED_SHOP_LAST_UPDATE_TIME");

        //interstitial
        remove("HELPING_HANDS_SHOW_COUNT");
        remove("HELPING_HANDS_SHOW_TIME");

        //entitlements consent
        mSharedPrefManager.remove(mContext.getString(R.string.ENTITELMENTS_CONSENT_RESPONSE_PERSISTENCE_KEY));

        //bono alias code
        mSharedPrefManager.remove(mContext.getString(R.string.ALIASBARCODE_RESPONSE_PERSISTANCE_KEY));
    }

    public boolean contains(@NonNull final String key) {
        return mVolatileConfig.containsKey(key);
    }

}
