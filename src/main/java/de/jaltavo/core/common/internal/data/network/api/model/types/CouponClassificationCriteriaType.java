/*
 * Pairs an int display classification code with the number of coupons of it that are wanted.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Number of coupons wanted of one display classification.
 */
public class CouponClassificationCriteriaType {
    public int couponDisplayClassification;
    public int noOfCoupons;
}
