/*
 * Value object for a single loyalty detail line of a transaction, holding a description, an
 * amount, a currency and a blocked-until string. The DTO constructor copies these values and
 * narrows the amount to an int. equals and hashCode compare all four fields, so list comparison in
 * AccountTransaction works by value.
 */
package de.jaltavo.core.common.internal.data.accountbalance;

import de.jaltavo.core.common.internal.data.network.api.model.types.AccountTransactionDetailType;

public class AccountTransactionDetail
{
	protected String mDescription;

	/**
	 * Stored as a primitive int. The DTO amount is narrowed with intValue, so that number type's
	 * handling of fractions and out-of-range values applies here.
	 */
	protected int mLoyaltyAmount;

	public String mLoyaltyCurrency;

	protected String blockedUntil;

	public AccountTransactionDetail()
	{

	}

	/**
	 * Requires a non-null value and amount; AccountTransactionConverter rejects events missing
	 * either before this constructor runs.
	 */
	public AccountTransactionDetail(final AccountTransactionDetailType accountTransactionDetail)
	{
		setDescription(accountTransactionDetail.description);
		setLoyaltyAmount(accountTransactionDetail.value.loyaltyAmount.intValue());
		setLoyaltyCurrency(accountTransactionDetail.value.loyaltyCurrency);
		// The blocked-until value is copied as-is, with no check.
		setBlockedUntil(accountTransactionDetail.blockedUntil);
	}

	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(final String description)
	{
		this.mDescription = description;
	}

	public int getLoyaltyAmount()
	{
		return mLoyaltyAmount;
	}

	public void setLoyaltyAmount(final int loyaltyAmount)
	{
		this.mLoyaltyAmount = loyaltyAmount;
	}

	public String getLoyaltyCurrency()
	{
		return mLoyaltyCurrency;
	}

	public void setLoyaltyCurrency(final String loyaltyCurrency)
	{
		this.mLoyaltyCurrency = loyaltyCurrency;
	}

	public String getBlockedUntil()
	{
		return blockedUntil;
	}

	public void setBlockedUntil(final String blockedUntil)
	{
		this.blockedUntil = blockedUntil;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		final AccountTransactionDetail that = (AccountTransactionDetail) o;

		if (mLoyaltyAmount != that.mLoyaltyAmount)
		{
			return false;
		}
		if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null)
		{
			return false;
		}
		if (mLoyaltyCurrency != null ? !mLoyaltyCurrency.equals(that.mLoyaltyCurrency) : that.mLoyaltyCurrency != null)
		{
			return false;
		}
		return !(blockedUntil != null ? !blockedUntil.equals(that.blockedUntil) : that.blockedUntil != null);

	}

	@Override
	public int hashCode()
	{
		int result = mDescription != null ? mDescription.hashCode() : 0;
		// The amount is mixed in directly as an int; for example, a null description and an amount
		// of 5 give 31*0+5 = 5 before the currency step.
		result = 31 * result + mLoyaltyAmount;
		result = 31 * result + (mLoyaltyCurrency != null ? mLoyaltyCurrency.hashCode() : 0);
		result = 31 * result + (blockedUntil != null ? blockedUntil.hashCode() : 0);
		return result;
	}
}
