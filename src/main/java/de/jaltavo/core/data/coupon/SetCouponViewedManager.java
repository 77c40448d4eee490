/*
 * Injectable subclass that passes the API client and the coupon manager straight to its abstract
 * base.
 */
package de.jaltavo.core.data.coupon;

import de.jaltavo.core.data.network.api.RestApiCore;

import javax.inject.Inject;

public class SetCouponViewedManager extends AbstractSetCouponViewedManager {

    @Inject
    public SetCouponViewedManager(RestApiCore api, CouponManager couponManager) {
        super(api, couponManager);
    }

}
