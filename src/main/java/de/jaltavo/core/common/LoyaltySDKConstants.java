/*
 * Groups shared constants, among them three mobile integration command values.
 */
package de.jaltavo.core.common;

public class LoyaltySDKConstants {

    private LoyaltySDKConstants() {

    }

    public enum MobileIntegrationCommand {
        AUTHORIZATIONCODE,
        PAY,
        DIGITALCARD
    }

}
