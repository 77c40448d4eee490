/*
 * An empty public interface: no constants, methods or supertypes are declared here.
 */
package de.jaltavo.core.data.coupon.constants;

public interface CouponDisplayClassification {}
