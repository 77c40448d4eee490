/*
 * Carries no data; only its type matters to whoever receives it.
 */
package de.jaltavo.core.events;

public class ForegroundEvent {
}
