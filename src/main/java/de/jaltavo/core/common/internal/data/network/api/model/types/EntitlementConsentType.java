/*
 * One entry in the list of UpdateEntitlementConsentsRequest; the status is a primitive int, so a
 * status never assigned is sent as 0.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Entitlement consent to be set by updateentitlementconsents, e.g. APP_USAGE or EWE09.
 */
public class EntitlementConsentType {
    public String entitlementShortName;
    /**
     * 1 = granted.
     */
    public int entitlementConsentStatus;
    public String partnerShortName;
}
