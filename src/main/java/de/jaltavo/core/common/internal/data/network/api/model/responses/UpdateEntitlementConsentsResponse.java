package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of updateentitlementconsents; it carries only the inherited faultMessage.
 */
public class UpdateEntitlementConsentsResponse extends MessageResponse {
}
