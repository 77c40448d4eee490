/*
 * Holds the alias barcode display data and the encoded member identification returned for a
 * barcode request, and can be cached. Every Cacheable call is forwarded to a single
 * StandardCacheable built with the barcode expiry resource, which owns the timestamp that
 * setCreatedDate refreshes, getCreatedDate returns and invalidateExpiryTime clears.
 */
package de.jaltavo.core.data.network.api.model.responses;

import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasBarcodeCodeDisplayType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberIdentificationType;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.cache.Cacheable;
import de.jaltavo.core.data.persistence.cache.StandardCacheable;

import org.joda.time.DateTime;

/**
 * Wrapper representing the GetAliasBarcodeCode response type
 */
public class GetAliasBarcodeCodeResponse extends MessageResponse implements Cacheable {

    /**
     * String resource id for the storage key, not the key text; it must be resolved through
     * resources before use.
     */
    @StringRes
    public static final int PERSISTANCE_KEY = R.string.ALIASBARCODE_RESPONSE_PERSISTANCE_KEY;

    public AliasBarcodeCodeDisplayType aliasCode;
    public MemberIdentificationType encodedAlias;

    private final StandardCacheable mStandardCacheable;

    public GetAliasBarcodeCodeResponse() {
        // Created once here and never replaced, so all timestamp state stays with this one helper.
        mStandardCacheable = new StandardCacheable(R.integer.ALIASBARCODE_RESPONSE_EXPIRATION_KEY);
    }

    // Cacheable implementation

    @Override
    public boolean isExpired(PaybackConfig paybackConfig, CachePolicy cachePolicy) {
        return mStandardCacheable.isExpired(paybackConfig, cachePolicy);
    }

    public DateTime setCreatedDate() {
        return mStandardCacheable.refreshTimestamp();
    }

    public DateTime getCreatedDate() {
        return mStandardCacheable.getTimestamp();
    }

    public boolean invalidateExpiryTime() {
        return mStandardCacheable.clearTimestamp();
    }
}
