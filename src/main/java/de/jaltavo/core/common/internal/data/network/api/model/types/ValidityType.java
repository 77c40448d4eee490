/*
 * Bounds a coupon's validity by two long timestamps, with validFrom as the start and validTo as
 * the end.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Validity period of a coupon.
 */
public class ValidityType {
    /**
     * Milliseconds since the epoch; ValidityTypeConverter reads it.
     */
    public long validFrom;
    public long validTo;
}
