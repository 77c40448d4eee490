/*
 * Maps the off and on switch to the int values 0 and 1 that getValue returns.
 */
package de.jaltavo.core.common.internal.data.network.enums;

/**
 * Switches a check of MemberAddressValidation on or off.
 */
public enum ValidationConstants {
    OFF(0),
    ON(1);

    private final int mValue;

    ValidationConstants(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
