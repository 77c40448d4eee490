/*
 * Alias string and its AliasType int code, for example 2 for an email alias.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Identifies a member by one of its aliases.
 */
public class MemberIdentificationType {
    public String alias;
    /**
     * A code of AliasType.
     */
    public int aliasType;
}
