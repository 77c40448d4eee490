/*
 * Declares an annotation type with no elements, so it keeps default class-file retention.
 */
package de.jaltavo.core.data.coupon.constants;

public @interface ButtonIcon {}
