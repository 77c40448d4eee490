/*
 * Declares a public class with no fields, methods or constants.
 */
package de.jaltavo.core.tracking;

public class TrackingConstants {
}
