/*
 * Each format holds a fixed int code, returned by getType, that is sent in place of the constant's
 * name.
 */
package de.jaltavo.core.common.internal.data.network.enums;

/**
 * Barcode formats getaliasbarcodecode can encode a member alias in.
 */
public enum AliasBarcodeCodeType {
    EAN13(1),
    GS1_128(2);

    private final int mType;

    AliasBarcodeCodeType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
