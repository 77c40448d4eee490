/*
 * Body of the coupon activation call: the member token, the coupon, and when and how it is
 * activated.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of activatecoupon.
 */
public class ActivateCouponRequest extends AuthorisedRequest {
    /**
     * The logged-in member's token, sent besides the consumer identification inherited from
     * AuthorisedRequest.
     */
    public MemberTokenAuthenticationType authentication;
    public String couponID;
    /**
     * Activation time, ISO date time without milliseconds.
     */
    public String activatedAt;
    /**
     * Activates even when the backend would ask for a confirmation first.
     */
    public boolean force;
}
