/*
 * Enum of permission types, each fixing the backend key, channel and backend type that
 * PbPermissionConverter uses to split and match permissions.
 */
package de.jaltavo.core.data.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Permission types with their backend key, channel (-1 for none) and backend type
 * (0 for entitlements, 1 for content subscriptions).
 */
public enum  PbPermissionType {

    MARKETING_DATA_SHARING("MemberDataSharing", -1, 0),

    MARKETING_E_SIGN("eSign", -1, 0),

    MARKETING_AFFILIATE_MKT("AffiliateSharingMkt", -1, 0),

    MARKETING_AFFILIATE_WORTH("AffiliateSharingCreditWorth", -1, 0),

    /**
     * The email and mail entries share one key and differ only in channel, so the channel tells
     * them apart.
     */
    MARKETING_PERMISSION_EMAIL("MarketingNewsletter", 1, 1),

    MARKETING_PERMISSION_MAIL("MarketingNewsletter", 3, 1)
    ;

    private final String mKey;
    private final int mChannel;
    private final int mBackendType;

    PbPermissionType(String key, int channel, @BackendType int backendType) {
        mKey = key;
        mChannel = channel;
        mBackendType = backendType;
    }

    public int getChannel() {
        return mChannel;
    }

    public String getKey() {
        return mKey;
    }

    public int getBackendType() {
        return mBackendType;
    }

    /**
     * SOURCE retention keeps this marker only in source code; it does not restrict which ints are
     * passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackendType{}

}
