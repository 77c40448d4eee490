/*
 * Persistable model of one account transaction event, built from a network event DTO and mapped to
 * columns through Cupboard's Column annotations. The DTO constructor copies the partner, date,
 * category, branch and receipt fields. It also converts every nested detail DTO into an
 * AccountTransactionDetail and reduces the optional event-details flag to an int. It dereferences
 * the partner and the detail list without null checks, so it relies on the event having passed
 * AccountTransactionConverter's validation first. Equality and hash code cover every field except
 * _id, including the detail list, so two transactions match only when their details match in the
 * same order.
 */
package de.jaltavo.core.common.internal.data.accountbalance;

import de.jaltavo.core.common.internal.data.network.api.model.types.AccountEventDetailType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AccountTransactionDetailType;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

public class AccountTransaction
{
	/**
	 * Row id for Cupboard. It is left out of equals and hashCode, so a stored copy and an unsaved
	 * copy of the same event compare equal.
	 */
	private Long _id;

	@Column("partner_shortname")
	protected String mPartnerShortName;

	@Column("partner_displayname")
	protected String mPartnerDisplayName;

	@Column("effective_date")
	protected String mEffectiveDate;

	@Column("event_category")
	protected int mEventCategory;

	/**
	 * The column key must stay exactly as written; renaming it would stop matching rows already
	 * stored under this name.
	 */
	@Column("branch_bumber")
	protected String branchNumber;

	@Column("branch_display_name")
	protected String branchDisplayName;

	@Column("receipt_number")
	protected String receiptNumber;

	@Column("event_details_supported")
	protected int eventDetailsSupported;

	@Column("transaction_details")
	protected List<AccountTransactionDetail> transactionDetails;

	/**
	 * Leaves every field at its default, so the transaction-details list stays null until it is
	 * set.
	 */
	public AccountTransaction()
	{

	}

	/**
	 * Expects a non-null event with a non-null partner and detail list; the converter only calls
	 * this after isInvalidEvent has rejected events missing these.
	 */
	public AccountTransaction(final AccountEventDetailType accountTransactionEventDto)
	{
		setPartnerShortName(accountTransactionEventDto.partner.partnerShortName);
		setPartnerDisplayName(accountTransactionEventDto.partner.partnerDisplayName);
		setEffectiveDate(accountTransactionEventDto.effectiveDate);
		setEventCategory(accountTransactionEventDto.eventCategory);
		setBranchDisplayName(accountTransactionEventDto.partner.branchDisplayName);
		// The branch number is taken from the partner's branch short name.
		setBranchNumber(accountTransactionEventDto.partner.branchShortName);
		setReceiptNumber(accountTransactionEventDto.receiptNumber);
		setTransactionDetails(accountTransactionEventDto.accountTransactionDetails);
		// Passes the whole DTO because the setter handles the nullable flag itself.
		setEventDetailsSupported(accountTransactionEventDto);
	}

	public String getPartnerShortName()
	{
		return mPartnerShortName;
	}

	public void setPartnerShortName(final String partnerShortName)
	{
		this.mPartnerShortName = partnerShortName;
	}

	public String getPartnerDisplayName()
	{
		return mPartnerDisplayName;
	}

	public void setPartnerDisplayName(final String partnerDisplayName)
	{
		this.mPartnerDisplayName = partnerDisplayName;
	}

	public String getEffectiveDate()
	{
		return mEffectiveDate;
	}

	public void setEffectiveDate(final String effectiveDate)
	{
		this.mEffectiveDate = effectiveDate;
	}

	/**
	 * Returns the int field boxed as an Integer, so the result is never null.
	 */
	public Integer getEventCategory()
	{
		return mEventCategory;
	}

	public void setEventCategory(final int eventCategory)
	{
		this.mEventCategory = eventCategory;
	}

	public String getBranchNumber()
	{
		return branchNumber;
	}

	public void setBranchNumber(final String branchNumber)
	{
		this.branchNumber = branchNumber;
	}

	public String getBranchDisplayName()
	{
		return branchDisplayName;
	}

	public void setBranchDisplayName(final String branchDisplayName)
	{
		this.branchDisplayName = branchDisplayName;
	}

	public String getReceiptNumber()
	{
		return receiptNumber;
	}

	public void setReceiptNumber(final String receiptNumber)
	{
		this.receiptNumber = receiptNumber;
	}

	public int getEventDetailsSupported()
	{
		return eventDetailsSupported;
	}

	/**
	 * A null flag becomes 0; otherwise the number's int value is kept, so a flag of 1 stores 1.
	 */
	public void setEventDetailsSupported(final AccountEventDetailType accountTransactionEventDto)
	{
		this.eventDetailsSupported = accountTransactionEventDto.eventDetailsSupported != null ? accountTransactionEventDto.eventDetailsSupported.intValue() : 0;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller alter this transaction and its
	 * hash code.
	 */
	public final List<AccountTransactionDetail> getTransactionDetails()
	{
		return transactionDetails;
	}

	/**
	 * Replaces any earlier list with a fresh one. A null argument throws a NullPointerException in
	 * the loop. Each element needs a non-null value with a non-null amount for
	 * AccountTransactionDetail's constructor.
	 */
	public void setTransactionDetails(final List<AccountTransactionDetailType> accountTransactionDetailDtos)
	{
		transactionDetails = new ArrayList<>();
		for (final AccountTransactionDetailType accountTransactionDetailDto : accountTransactionDetailDtos)
		{
			transactionDetails.add(new AccountTransactionDetail(accountTransactionDetailDto));
		}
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

		final AccountTransaction that = (AccountTransaction) o;

		if (mEventCategory != that.mEventCategory)
		{
			return false;
		}
		if (eventDetailsSupported != that.eventDetailsSupported)
		{
			return false;
		}
		if (mPartnerShortName != null ? !mPartnerShortName.equals(that.mPartnerShortName) : that.mPartnerShortName != null)
		{
			return false;
		}
		if (mPartnerDisplayName != null ? !mPartnerDisplayName.equals(that.mPartnerDisplayName) : that.mPartnerDisplayName != null)
		{
			return false;
		}
		if (mEffectiveDate != null ? !mEffectiveDate.equals(that.mEffectiveDate) : that.mEffectiveDate != null)
		{
			return false;
		}
		if (branchNumber != null ? !branchNumber.equals(that.branchNumber) : that.branchNumber != null)
		{
			return false;
		}
		if (branchDisplayName != null ? !branchDisplayName.equals(that.branchDisplayName) : that.branchDisplayName != null)
		{
			return false;
		}
		if (receiptNumber != null ? !receiptNumber.equals(that.receiptNumber) : that.receiptNumber != null)
		{
			return false;
		}
		// List equality compares the details element by element, in order, through
		// AccountTransactionDetail.equals.
		return !(transactionDetails != null ? !transactionDetails.equals(that.transactionDetails) : that.transactionDetails != null);

	}

	@Override
	public int hashCode()
	{
		// Combines the same fields that equals reads, using the usual 31 multiplier with null
		// counted as 0, so equal transactions always hash alike.
		int result = mPartnerShortName != null ? mPartnerShortName.hashCode() : 0;
		result = 31 * result + (mPartnerDisplayName != null ? mPartnerDisplayName.hashCode() : 0);
		result = 31 * result + (mEffectiveDate != null ? mEffectiveDate.hashCode() : 0);
		result = 31 * result + mEventCategory;
		result = 31 * result + (branchNumber != null ? branchNumber.hashCode() : 0);
		result = 31 * result + (branchDisplayName != null ? branchDisplayName.hashCode() : 0);
		result = 31 * result + (receiptNumber != null ? receiptNumber.hashCode() : 0);
		result = 31 * result + (transactionDetails != null ? transactionDetails.hashCode() : 0);
		result = 31 * result + eventDetailsSupported;
		return result;
	}
}
