/*
 * Declares an empty public interface that has no constants, methods or supertypes.
 */
package de.jaltavo.core.data.coupon.constants;

public interface ContentSetKey {}
