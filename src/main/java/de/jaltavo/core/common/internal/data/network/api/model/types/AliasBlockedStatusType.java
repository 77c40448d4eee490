/*
 * Maps the one blocked status known here to its backend int code; compare
 * AliasItem.aliasBlockedStatus with getAliasType(), which gives 2 for PROTECTED.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Blocked status of a member alias (AliasItem.aliasBlockedStatus). A protected card alias can be
 * released with releaseprotectedalias.
 */
public enum AliasBlockedStatusType {
    PROTECTED(2);

    private final int mAliasType;

    AliasBlockedStatusType(int aliasType) {
        mAliasType = aliasType;
    }

    public int getAliasType() {
        return mAliasType;
    }
}
