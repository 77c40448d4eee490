/*
 * Single string field, null until it is filled from a response.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Barcode content of a member alias.
 */
public class AliasBarcodeCodeDisplayType {
    public String aliasBarcodeCode;
}
