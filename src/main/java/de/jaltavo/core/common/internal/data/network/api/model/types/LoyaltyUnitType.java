/*
 * BigDecimal keeps the points amount exact; the currency string tells which loyalty currency the
 * amount counts in.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigDecimal;

/**
 * Amount of points in a loyalty currency.
 */
public class LoyaltyUnitType {
    public BigDecimal loyaltyAmount;
    public String loyaltyCurrency;
}
