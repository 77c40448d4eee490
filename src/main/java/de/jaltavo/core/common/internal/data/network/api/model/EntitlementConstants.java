/*
 * String keys for entitlement display types, grouped in the nested DisplayType interface.
 */
package de.jaltavo.core.common.internal.data.network.api.model;

/**
 * Entitlement constants
 *
 */
public interface EntitlementConstants {
    interface DisplayType {
        String KEY_PAY = "PAY";
        String KEY_INTEGRATION_OIMIKI = "INTEGRATION_OIMIKI";
        String KEY_INTEGRATION_MARKETING = "INTEGRATION_MARKETING";
        String KEY_SECURE_LOGIN = "SECURE_LOGIN";
        String KEY_APPUSAGE = "APP_USAGE";

        String KEY_EWE09 = "EWE09";
        /**
         * Key names and values differ here, as with KEY_APPUSAGE: the value is
         * "PAY_MARKETING_LOCATION".
         */
        String KEY_MARKETING_OPTIONAL = "PAY_MARKETING_LOCATION";
    }
}
