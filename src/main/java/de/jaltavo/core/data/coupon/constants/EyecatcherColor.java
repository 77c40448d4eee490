/*
 * Declares an empty public interface holding no constants, methods or supertypes whatsoever.
 */
package de.jaltavo.core.data.coupon.constants;

public interface EyecatcherColor {}
