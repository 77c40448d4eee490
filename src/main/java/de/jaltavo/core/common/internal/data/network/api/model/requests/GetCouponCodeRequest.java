/*
 * Asks for the code of one coupon, named by its id string, on behalf of the authenticated member.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getcouponcode.
 */
public class GetCouponCodeRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public String couponID;
}
