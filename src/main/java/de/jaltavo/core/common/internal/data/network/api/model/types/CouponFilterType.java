/*
 * Channel codes are BigInteger values held in a list, so several channels can be given.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigInteger;
import java.util.List;

/**
 * Filters coupons by distribution channel.
 */
public class CouponFilterType {
    public List<BigInteger> couponDistributionChannel;
}
