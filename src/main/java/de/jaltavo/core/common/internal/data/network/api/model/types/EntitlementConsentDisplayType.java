/*
 * Read-side consent entry; EntitlementConsentType is its write-side twin, with a partner short
 * name added.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * One entitlement consent of a member, as listed by getentitlementconsents.
 */
public class EntitlementConsentDisplayType {
    public String entitlementShortName;
    /**
     * 1 = granted.
     */
    public int entitlementConsentStatus;
}
