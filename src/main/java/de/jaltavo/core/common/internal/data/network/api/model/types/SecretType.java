/*
 * Numeric codes for secret kinds, plus a classifier that picks a kind from a raw secret value.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.regex.Pattern;

public enum SecretType {
    NONE(0),
    DATE_OF_BIRTH_AND_ZIP(1),
    DATE_OF_BIRTH(2),
    PASSWORD(3),
    PIN(4),
    ZIPCODE(5);

    private static final String REGEX_PIN = "[0-9]{1,4}";
    private static final String REGEX_SECRET = "^.{5,255}$";

    final int mSecretType;

    SecretType(int secretType) {
        mSecretType = secretType;
    }

    /**
     * Checks run in order, and each pattern must match the whole string. Up to four digits gives
     * PIN ("1234"), otherwise 5 to 255 characters gives PASSWORD ("12345"), otherwise NONE
     * ("abc"). Blank input returns NONE before either pattern is tried.
     */
    public static SecretType fromString(String secretValue) {
        return StringUtils.isBlank(secretValue) ? NONE
                : Pattern.matches(REGEX_PIN, secretValue) ? PIN
                : Pattern.matches(REGEX_SECRET, secretValue) ? PASSWORD : NONE;
    }

    public int getSecretType() {
        return mSecretType;
    }
}
