/*
 * Holds an incentive's int type code and its decimal value as public fields.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigDecimal;

/**
 * Incentive of a coupon, e.g. a points multiplier.
 */
public class OfferIncentiveInformationType {
    public int incentiveType;
    public BigDecimal incentiveValue;
}
