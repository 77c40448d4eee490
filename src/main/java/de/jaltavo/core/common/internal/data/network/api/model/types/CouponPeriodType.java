/*
 * A reference date string and an int periodQuery code that is 0 when never set.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Selects coupons by validity period.
 */
public class CouponPeriodType {
    /**
     * ISO date time without milliseconds.
     */
    public String referenceDate;
    public int periodQuery;
}
