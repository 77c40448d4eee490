/*
 * An empty public interface: it declares no constants, methods or supertypes.
 */
package de.jaltavo.core.data.coupon.constants;

public interface ButtonColor {}
