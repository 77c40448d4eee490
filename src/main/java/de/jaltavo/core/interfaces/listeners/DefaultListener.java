package de.jaltavo.core.interfaces.listeners;

/**
 * Empty interface that declares no methods for implementers to provide.
 */
public interface DefaultListener {

}
