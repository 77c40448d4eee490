/*
 * Declares no members, so implementing it adds no constants or methods.
 */
package de.jaltavo.core.push.messagehandling;

public interface NotificationConstants {
}
