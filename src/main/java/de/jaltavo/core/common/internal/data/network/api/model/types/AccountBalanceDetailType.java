/*
 * Describes a points account per loyalty currency with exact BigDecimal amounts; the structure is
 * recursive, since accountSubBalanceDetails holds more instances of the same class, and the expiry
 * data sits in two nested holders with one field each.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigDecimal;
import java.util.List;

/**
 * Points balance of one loyalty currency.
 */
public class AccountBalanceDetailType {
    public String loyaltyCurrency;
    /**
     * The amounts are BigDecimal, so compare them with compareTo: equals also weighs the scale,
     * and 1.0 does not equal 1.00.
     */
    public BigDecimal totalPointsAmount;
    public BigDecimal availablePointsAmount;
    public BigDecimal blockedPointsAmount;
    public BigDecimal totalCollectedPointsAmount;
    public BigDecimal totalSpendPointsAmount;
    public ExpiryAnnouncementType expiryAnnouncement;
    public ExpiryStatisticsType expiryStatistics;
    /**
     * Balances per currency (PBP, MRP).
     */
    public List<AccountBalanceDetailType> accountSubBalanceDetails;

    /**
     * Points that expire soon.
     */
    public static class ExpiryAnnouncementType {
        public BigDecimal pointsToExpireAmount;
    }

    /**
     * Points that have expired.
     */
    public static class ExpiryStatisticsType {
        public BigDecimal expiredPointsAmount;
    }
}
