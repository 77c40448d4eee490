/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package de.jaltavo.core.data.coupon.converters;

public class NewAreaConverter {
}
