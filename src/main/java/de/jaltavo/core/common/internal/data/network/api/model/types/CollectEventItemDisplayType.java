/*
 * Holds only a description string for one event item.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * One item of a collect event.
 */
public class CollectEventItemDisplayType {
    public String description;
}
