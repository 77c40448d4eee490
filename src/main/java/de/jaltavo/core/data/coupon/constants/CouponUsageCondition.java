/*
 * An empty public interface that declares no constants, methods or supertypes at all.
 */
package de.jaltavo.core.data.coupon.constants;

public interface CouponUsageCondition {}
