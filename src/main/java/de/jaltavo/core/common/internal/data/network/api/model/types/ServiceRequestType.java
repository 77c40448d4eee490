/*
 * Carries pool, group and reason as int codes, an info string and the partner the request
 * concerns.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Service request of a member, e.g. from the contact form.
 */
public class ServiceRequestType {
    public int serviceRequestPool;
    public PartnerContextType partner;
    public int serviceRequestGroup;
    public int serviceRequestReason;
    public String serviceRequestInfo;
}
