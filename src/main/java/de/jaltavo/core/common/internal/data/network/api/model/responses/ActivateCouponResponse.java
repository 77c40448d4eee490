package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * This class represents the ActivateCoupon response.
 */
public class ActivateCouponResponse extends MessageResponse {
}
