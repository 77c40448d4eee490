/*
 * Holds one account's loyalty point figures as an object that Cupboard stores in a database row,
 * with each field mapped to a named column. An instance is built in one of two ways. The empty
 * constructor leaves it for Cupboard or the setters to fill. The other constructor takes a network
 * AccountBalanceDetailType: it copies the top-level totals, defaults expiry amounts to zero when
 * their blocks are absent, and then fills the per-currency fields from sub-balances in the PBP and
 * MRP currencies. equals and hashCode cover every field except _id, so equality depends only on
 * the currency and the amounts.
 */
package de.jaltavo.core.common.data.accountbalance;

import de.jaltavo.core.common.internal.data.accountbalance.AccountBalanceCurrencyType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AccountBalanceDetailType;

import java.math.BigDecimal;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

public class AccountBalance {

    /**
     * Row key that Cupboard reads and writes by its field name _id. It is left out of equals and
     * hashCode, so a saved copy and an unsaved copy of the same amounts compare equal.
     */
    private Long _id;

    @Column("loyalty_currency")
    private String mLoyaltyCurrency;

    @Column("total_points_amount")
    private BigDecimal mTotalPointsAmount;

    @Column("available_points_amount")
    private BigDecimal mAvailablePointsAmount;

    @Column("blocked_points_amount")
    private BigDecimal mBlockedPointsAmount;

    @Column("total_collected_points_amount")
    private BigDecimal mTotalCollectedPointsAmount;

    @Column("total_spend_points_amount")
    private BigDecimal mTotalSpendPointsAmount;

    @Column("points_to_expireamount")
    private BigDecimal mPointsToExpireAmount;

    /**
     * The PBP and MRP fields stay null unless the network constructor finds a sub-balance in that
     * currency or a setter fills them.
     */
    @Column("available_points_pbp")
    private BigDecimal mAvailablePointsPBP;

    @Column("available_points_mrp")
    private BigDecimal mAvailablePointsMRP;

    @Column("blocked_points_amount_pbp")
    private BigDecimal mBlockedPointsAmountPBP;

    /**
     * The network constructor sets this field twice: first from the top-level expiry statistics,
     * then again from the PBP sub-balance if one exists.
     */
    @Column("expired_points_amount_pbp")
    private BigDecimal mExpiredPointsAmountPBP;

    @Column("points_to_expire_amount_pbp")
    private BigDecimal mPointsToExpireAmountPBP;

    @Column("total_points_amount_mrp")
    private BigDecimal mTotalPointsAmountMRP;

    /**
     * No-argument constructor that Cupboard needs to create an instance before it sets the fields
     * from a row; every field starts as null.
     */
    public AccountBalance() {

    }

    /**
     * The detail must be non-null. Top-level fields are copied as they are, so a null amount in
     * the detail stays null here.
     */
    public AccountBalance(AccountBalanceDetailType accountBalanceDetailType) {
        setLoyaltyCurrency(accountBalanceDetailType.loyaltyCurrency);
        setTotalPointsAmount(accountBalanceDetailType.totalPointsAmount);
        setAvailablePointsAmount(accountBalanceDetailType.availablePointsAmount);
        setBlockedPointsAmount(accountBalanceDetailType.blockedPointsAmount);
        setTotalCollectedPointsAmount(accountBalanceDetailType.totalCollectedPointsAmount);
        setTotalSpendPointsAmount(accountBalanceDetailType.totalSpendPointsAmount);


        // A missing expiry announcement block gives zero rather than null, but a present block
        // whose amount is null still gives null.
        setPointsToExpireAmount(accountBalanceDetailType.expiryAnnouncement == null ? BigDecimal.ZERO :
                accountBalanceDetailType.expiryAnnouncement.pointsToExpireAmount);
        // Seeds the PBP expired amount from the top-level statistics, so it holds zero or a value
        // even when no PBP sub-balance exists.
        setExpiredPointsAmountPBP(accountBalanceDetailType.expiryStatistics == null ? BigDecimal.ZERO :
                accountBalanceDetailType.expiryStatistics.expiredPointsAmount);
        // This call must run last, because a PBP sub-balance overwrites the expired amount set
        // just above. Example: top-level expired 5 and PBP entry expired 3 give a final value of
        // 3; with no PBP entry the value stays 5.
        setAvailablePointsCurrency(accountBalanceDetailType.accountSubBalanceDetails);
    }

    public String getLoyaltyCurrency() {
        return mLoyaltyCurrency;
    }

    public void setLoyaltyCurrency(final String loyaltyCurrency) {
        mLoyaltyCurrency = loyaltyCurrency;
    }

    public BigDecimal getTotalPointsAmount() {
        return mTotalPointsAmount;
    }

    public void setTotalPointsAmount(final BigDecimal totalPointsAmount) {
        mTotalPointsAmount = totalPointsAmount;
    }

    public BigDecimal getAvailablePointsAmount() {
        return mAvailablePointsAmount;
    }

    public void setAvailablePointsAmount(final BigDecimal availablePointsAmount) {
        mAvailablePointsAmount = availablePointsAmount;
    }

    public BigDecimal getBlockedPointsAmount() {
        return mBlockedPointsAmount;
    }

    public void setBlockedPointsAmount(final BigDecimal blockedPointsAmount) {
        mBlockedPointsAmount = blockedPointsAmount;
    }

    public BigDecimal getTotalCollectedPointsAmount() {
        return mTotalCollectedPointsAmount;
    }

    public void setTotalCollectedPointsAmount(final BigDecimal totalCollectedPointsAmount) {
        mTotalCollectedPointsAmount = totalCollectedPointsAmount;
    }

    public BigDecimal getTotalSpendPointsAmount() {
        return mTotalSpendPointsAmount;
    }

    public void setTotalSpendPointsAmount(final BigDecimal totalSpendPointsAmount) {
        mTotalSpendPointsAmount = totalSpendPointsAmount;
    }

    public BigDecimal getPointsToExpireAmount() {
        return mPointsToExpireAmount;
    }

    public void setPointsToExpireAmount(final BigDecimal pointsToExpireAmount) {
        mPointsToExpireAmount = pointsToExpireAmount;
    }

    public BigDecimal getAvailablePointsPBP() {
        return mAvailablePointsPBP;
    }

    public void setAvailablePointsPBP(final BigDecimal availablePointsPBP) {
        mAvailablePointsPBP = availablePointsPBP;
    }

    public BigDecimal getAvailablePointsMRP() {
        return mAvailablePointsMRP;
    }

    public void setAvailablePointsMRP(final BigDecimal availablePointsMRP) {
        mAvailablePointsMRP = availablePointsMRP;
    }

    /**
     * Walks the sub-balances and copies fields from entries whose currency string equals the enum
     * constant name exactly, case included. A null list leaves all PBP and MRP fields untouched.
     * Entries in other currencies, or with a null currency, are skipped. Each entry in the list
     * must be non-null.
     */
    private void setAvailablePointsCurrency(final List<AccountBalanceDetailType> accountpointsinfo) {
        if (accountpointsinfo != null) {
            for (final AccountBalanceDetailType accountBalanceDetail : accountpointsinfo) {
                // If the list holds two PBP entries, the later entry's values win, because each
                // match overwrites the fields.
                if (AccountBalanceCurrencyType.PBP.name().equals(accountBalanceDetail.loyaltyCurrency)) {
                    setAvailablePointsPBP(accountBalanceDetail.availablePointsAmount);
                    setBlockedPointsAmountPBP(accountBalanceDetail.blockedPointsAmount);
                    // Unlike the top-level path, a missing block here writes zero explicitly,
                    // replacing any earlier value.
                    if (accountBalanceDetail.expiryStatistics != null) {
                        setExpiredPointsAmountPBP(accountBalanceDetail.expiryStatistics.expiredPointsAmount);
                    } else {
                        setExpiredPointsAmountPBP(BigDecimal.ZERO);
                    }
                    if (accountBalanceDetail.expiryAnnouncement != null) {
                        setPointsToExpireAmountPBP(accountBalanceDetail.expiryAnnouncement.pointsToExpireAmount);
                    } else {
                        setPointsToExpireAmountPBP(BigDecimal.ZERO);
                    }

                }
                // Only the available and total amounts are taken for MRP; MRP blocked and expiry
                // figures are not stored.
                if (AccountBalanceCurrencyType.MRP.name().equals(accountBalanceDetail.loyaltyCurrency)) {
                    setAvailablePointsMRP(accountBalanceDetail.availablePointsAmount);
                    setTotalPointsAmountMRP(accountBalanceDetail.totalPointsAmount);
                }
            }
        }
    }

    public BigDecimal getBlockedPointsAmountPBP() {
        return mBlockedPointsAmountPBP;
    }

    public void setBlockedPointsAmountPBP(final BigDecimal blockedPointsAmountPBP) {
        mBlockedPointsAmountPBP = blockedPointsAmountPBP;
    }

    public BigDecimal getExpiredPointsAmountPBP() {
        return mExpiredPointsAmountPBP;
    }

    public void setExpiredPointsAmountPBP(final BigDecimal expiredPointsAmountPBP) {
        mExpiredPointsAmountPBP = expiredPointsAmountPBP;
    }

    public BigDecimal getPointsToExpireAmountPBP() {
        return mPointsToExpireAmountPBP;
    }

    public void setPointsToExpireAmountPBP(final BigDecimal pointsToExpireAmountPBP) {
        mPointsToExpireAmountPBP = pointsToExpireAmountPBP;
    }

    public BigDecimal getTotalPointsAmountMRP() {
        return mTotalPointsAmountMRP;
    }

    public void setTotalPointsAmountMRP(final BigDecimal totalPointsAmountMRP) {
        mTotalPointsAmountMRP = totalPointsAmountMRP;
    }

    /**
     * Compares the same thirteen fields as hashCode, with a null field equal only to another null.
     * BigDecimal.equals also compares scale, so amounts of 2.0 and 2.00 make two balances unequal.
     */
    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AccountBalance accountPoints = (AccountBalance) o;
        if (mLoyaltyCurrency != null ? !mLoyaltyCurrency.equals(accountPoints.mLoyaltyCurrency) : accountPoints.mLoyaltyCurrency != null) {
            return false;
        } else if (mTotalPointsAmount != null ? !mTotalPointsAmount.equals(accountPoints.mTotalPointsAmount) : accountPoints.mTotalPointsAmount != null) {
            return false;
        } else if (mAvailablePointsAmount != null ? !mAvailablePointsAmount.equals(accountPoints.mAvailablePointsAmount) : accountPoints.mAvailablePointsAmount != null) {
            return false;
        } else if (mBlockedPointsAmount != null ? !mBlockedPointsAmount.equals(accountPoints.mBlockedPointsAmount) : accountPoints.mBlockedPointsAmount != null) {
            return false;
        } else if (mTotalCollectedPointsAmount != null ? !mTotalCollectedPointsAmount.equals(accountPoints.mTotalCollectedPointsAmount) : accountPoints.mTotalCollectedPointsAmount != null) {
            return false;
        } else if (mTotalSpendPointsAmount != null ? !mTotalSpendPointsAmount.equals(accountPoints.mTotalSpendPointsAmount) : accountPoints.mTotalSpendPointsAmount != null) {
            return false;
        } else if (mPointsToExpireAmount != null ? !mPointsToExpireAmount.equals(accountPoints.mPointsToExpireAmount) : accountPoints.mPointsToExpireAmount != null) {
            return false;
        } else if (mAvailablePointsPBP != null ? !mAvailablePointsPBP.equals(accountPoints.mAvailablePointsPBP) : accountPoints.mAvailablePointsPBP != null) {
            return false;
        } else if (mAvailablePointsMRP != null ? !mAvailablePointsMRP.equals(accountPoints.mAvailablePointsMRP) : accountPoints.mAvailablePointsMRP != null) {
            return false;
        } else if (mBlockedPointsAmountPBP != null ? !mBlockedPointsAmountPBP.equals(accountPoints.mBlockedPointsAmountPBP) : accountPoints.mBlockedPointsAmountPBP != null) {
            return false;
        } else if (mExpiredPointsAmountPBP != null ? !mExpiredPointsAmountPBP.equals(accountPoints.mExpiredPointsAmountPBP) : accountPoints.mExpiredPointsAmountPBP != null) {
            return false;
        } else if (mPointsToExpireAmountPBP != null ? !mPointsToExpireAmountPBP.equals(accountPoints.mPointsToExpireAmountPBP) : accountPoints.mPointsToExpireAmountPBP != null) {
            return false;
        } else if (mTotalPointsAmountMRP != null) {
            return mTotalPointsAmountMRP.equals(accountPoints.mTotalPointsAmountMRP);
        } else return accountPoints.mTotalPointsAmountMRP == null;
    }

    /**
     * Folds the thirteen fields in the same order as equals, using the usual multiply-by-31 step,
     * with a null field adding 0. Example: if only the currency is set and its hash is h, the
     * result is h·31^12, wrapped to int on overflow. BigDecimal.hashCode also depends on scale, so
     * it agrees with equals for 2.0 versus 2.00.
     */
    @Override
    public int hashCode() {
        int result = mLoyaltyCurrency != null ? mLoyaltyCurrency.hashCode() : 0;
        result = 31 * result + (mTotalPointsAmount != null ? mTotalPointsAmount.hashCode() : 0);
        result = 31 * result + (mAvailablePointsAmount != null ? mAvailablePointsAmount.hashCode() : 0);
        result = 31 * result + (mBlockedPointsAmount != null ? mBlockedPointsAmount.hashCode() : 0);
        result = 31 * result + (mTotalCollectedPointsAmount != null ? mTotalCollectedPointsAmount.hashCode() : 0);
        result = 31 * result + (mTotalSpendPointsAmount != null ? mTotalSpendPointsAmount.hashCode() : 0);
        result = 31 * result + (mPointsToExpireAmount != null ? mPointsToExpireAmount.hashCode() : 0);
        result = 31 * result + (mAvailablePointsPBP != null ? mAvailablePointsPBP.hashCode() : 0);
        result = 31 * result + (mAvailablePointsMRP != null ? mAvailablePointsMRP.hashCode() : 0);
        result = 31 * result + (mBlockedPointsAmountPBP != null ? mBlockedPointsAmountPBP.hashCode() : 0);
        result = 31 * result + (mExpiredPointsAmountPBP != null ? mExpiredPointsAmountPBP.hashCode() : 0);
        result = 31 * result + (mPointsToExpireAmountPBP != null ? mPointsToExpireAmountPBP.hashCode() : 0);
        result = 31 * result + (mTotalPointsAmountMRP != null ? mTotalPointsAmountMRP.hashCode() : 0);
        return result;
    }
}
