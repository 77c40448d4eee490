/*
 * An empty public interface with no constants, methods or supertypes declared.
 */
package de.jaltavo.core.data.coupon.constants;

public interface UsageType {}
