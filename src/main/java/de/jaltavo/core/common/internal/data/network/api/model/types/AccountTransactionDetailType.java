/*
 * One booking: a text, a points amount with its currency in LoyaltyUnitType, and an optional end
 * date of the block.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * One booking of an account event.
 */
public class AccountTransactionDetailType {
    public String description;
    public LoyaltyUnitType value;
    /**
     * ISO date until which the points are blocked, if they are.
     */
    public String blockedUntil;
}
