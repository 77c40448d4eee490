package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * One alias of a member, as listed by getmemberaliases.
 */
public class AliasItem {
    public String alias;
    /**
     * A code of AliasType.
     */
    public int aliasType;
    /**
     * A code of AliasBlockedStatusType.
     */
    public int aliasBlockedStatus;
}
