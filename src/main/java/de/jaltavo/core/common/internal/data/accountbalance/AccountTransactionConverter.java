/*
 * Turns a transactions response into AccountTransaction models. It filters out events with a
 * missing or blank partner name, and events whose details are missing, empty or incomplete.
 * Filtering also changes the response: rejected events are removed from its list through the
 * iterator, so afterwards the response holds only the events that were converted.
 */
package de.jaltavo.core.common.internal.data.accountbalance;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountTransactionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AccountEventDetailType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AccountTransactionDetailType;
import de.jaltavo.core.common.internal.data.network.api.model.types.LoyaltyUnitType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerDisplayContextType;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccountTransactionConverter
{
	/**
	 * Converts the valid account transaction events of the response; invalid events are removed from the response's list.
	 */
	public static List<AccountTransaction> toAccountTransactions(final GetAccountTransactionsResponse response)
	{
		final List<AccountTransaction> transactions = new ArrayList<>();
		// A null response or a null event list yields an empty list instead of an error.
		if (response != null && response.accountTransactionEvent != null)
		{
			final Iterator<AccountEventDetailType> iterator = response.accountTransactionEvent.iterator();
			while (iterator.hasNext())
			{
				final AccountEventDetailType transactionEventDto = iterator.next();
				if (isInvalidEvent(transactionEventDto))
				{
					// Removing through the iterator keeps the loop valid while the response's list
					// shrinks.
					iterator.remove();
				}
				else
				{
					transactions.add(new AccountTransaction(transactionEventDto));
				}
			}
		}
		return transactions;
	}

	private static boolean isInvalidEvent(final AccountEventDetailType transactionEventDto)
	{
		return transactionEventDto == null || isInvalidPartner(transactionEventDto.partner) || isInvalidDetails(transactionEventDto.accountTransactionDetails);
	}

	private static boolean isInvalidDetails(final List<AccountTransactionDetailType> details)
	{
		if (details == null || details.isEmpty())
		{
			// skip event, if an event has no details
			return true;
		}

		// One bad detail rejects the whole event; for example, two details where the second has a
		// blank description make the event invalid.
		for (final AccountTransactionDetailType accountTransactionDetailDto : details)
		{
			if (isInvalidLoyaltyUnit(accountTransactionDetailDto.value) || StringUtils.isBlank(accountTransactionDetailDto.description))
			{
				return true;
			}
		}

		return false;
	}

	private static boolean isInvalidLoyaltyUnit(final LoyaltyUnitType value)
	{
		// Checks the fields that AccountTransactionDetail's constructor dereferences or copies, so
		// a null value or amount is rejected here instead of failing during conversion.
		return value == null || value.loyaltyAmount == null || StringUtils.isBlank(value.loyaltyCurrency);
	}

	private static boolean isInvalidPartner(final PartnerDisplayContextType partner)
	{
		return partner == null || StringUtils.isBlank(partner.partnerShortName) || StringUtils.isBlank(partner.partnerDisplayName);
	}
}
