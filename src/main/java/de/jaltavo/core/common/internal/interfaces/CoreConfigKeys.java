/*
 * Declares an empty interface with no constants and no methods.
 */
package de.jaltavo.core.common.internal.interfaces;

public interface CoreConfigKeys {
}
