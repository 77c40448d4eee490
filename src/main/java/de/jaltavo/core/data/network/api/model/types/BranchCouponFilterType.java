/*
 * Filter values for querying coupons at a branch: a distribution channel number, a reference date
 * and a period value.
 */
package de.jaltavo.core.data.network.api.model.types;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This object contains generated representation of BranchCouponFilterType.
 */
public class BranchCouponFilterType {

    public BigInteger couponDistributionChannel;
    public XMLGregorianCalendar referenceDate;
    public BigInteger periodQuery;
}
