/*
 * Declares an empty class, so an instance carries nothing but its type.
 */
package de.jaltavo.core.data.network.security.events;

public class CertInvalidEvent {
}
