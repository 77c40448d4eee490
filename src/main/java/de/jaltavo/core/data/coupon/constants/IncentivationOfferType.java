/*
 * An empty public interface: it has no constants, methods or declared supertypes.
 */
package de.jaltavo.core.data.coupon.constants;

public interface IncentivationOfferType {}
