/*
 * Coupon codes arrive as a list of ExternalCodeType entries, so one response may carry several
 * codes.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalCodeType;

import java.util.List;

/**
 * This class represents the CouponCode-Information response.
 */
public class GetCouponCodeResponse extends MessageResponse {

    public List<ExternalCodeType> couponCode;
}
