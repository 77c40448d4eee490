/*
 * Empty class with no fields or methods, usable only as a type.
 */
package de.jaltavo.core.proximity;

public class PlaceChangedEvent {
}
