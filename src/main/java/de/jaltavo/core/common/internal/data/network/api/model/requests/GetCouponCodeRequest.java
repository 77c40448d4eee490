package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Request body of getcouponcode.
 */
public class GetCouponCodeRequest extends AuthorisedRequest {
    public String couponID;
}
