/*
 * Marks coupons as viewed for the authenticated member; couponID holds a list of ids, so one call
 * can cover several coupons.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

import java.util.List;

/**
 * Request body of setcouponviewed.
 */
public class SetCouponViewedRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public List<String> couponID;
}
