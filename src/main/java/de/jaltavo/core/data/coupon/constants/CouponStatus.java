/*
 * Declares an empty public interface; it holds no constants, methods or supertypes.
 */
package de.jaltavo.core.data.coupon.constants;

public interface CouponStatus {}
