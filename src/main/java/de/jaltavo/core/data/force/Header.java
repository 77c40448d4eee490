/*
 * Declares no fields or methods.
 */
package de.jaltavo.core.data.force;

public class Header {
}
