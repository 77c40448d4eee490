/*
 * Ties each alias kind to its backend int code, read with getAliasType, and classifies a typed
 * login.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.util.regex.Pattern;

/**
 * Kinds of member alias a member can log in with or have assigned; the backend knows them by code.
 */
public enum AliasType {
    CARDNUMBER(1),
    EMAIL(2),
    PHONENUMBER(3);

    private static final String REGEX_CARDNUMBER = "[0-9]+";

    private final int mAliasType;

    AliasType(int aliasType) {
        mAliasType = aliasType;
    }

    /**
     * Classifies what a user typed as login: digits only are a card number, anything else an email
     * address. Whether the value is valid is left to the validators.
     */
    public static AliasType fromString(String alias) {
        // The value is trimmed first, so " 1234 " is CARDNUMBER; null, "12a4" and "1234 5678" all
        // fall to EMAIL, because matches needs the whole string to be digits, and PHONENUMBER is
        // never returned.
        return alias != null && Pattern.matches(REGEX_CARDNUMBER, alias.trim()) ? CARDNUMBER : EMAIL;
    }

    public int getAliasType() {
        return mAliasType;
    }
}
