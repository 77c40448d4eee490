package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of setcouponviewed; it carries only the inherited faultMessage.
 */
public class SetCouponViewedResponse extends MessageResponse {
}
