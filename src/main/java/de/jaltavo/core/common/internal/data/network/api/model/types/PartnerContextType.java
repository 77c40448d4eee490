/*
 * Wraps a partner's short name; ServiceRequestType uses it for its partner.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Identifies a partner.
 */
public class PartnerContextType {
    public String partnerShortName;
}
