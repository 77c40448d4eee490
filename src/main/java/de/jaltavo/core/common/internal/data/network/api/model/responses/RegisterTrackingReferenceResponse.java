package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of registertrackingreference; it carries only the inherited faultMessage.
 */
public class RegisterTrackingReferenceResponse extends MessageResponse {
}
