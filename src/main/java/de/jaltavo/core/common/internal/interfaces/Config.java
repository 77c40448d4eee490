package de.jaltavo.core.common.internal.interfaces;

/**
 * Interface to fetch and store configuration values.
 */
public interface Config {
}
