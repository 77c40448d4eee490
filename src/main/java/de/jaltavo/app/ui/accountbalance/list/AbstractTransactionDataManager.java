package de.jaltavo.app.ui.accountbalance.list;

import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * holds the AccountBalance and AccountTransactions for our listing
 */
abstract class AbstractTransactionDataManager {
	/**
	 * Null whenever the balance has no points amount or zero points, so having a balance and
	 * having points mean the same here.
	 */
	private AccountBalance accountBalance;

	// does NOT contain an AccountBalance, but just the transactions.
	private List<AccountTransaction> transactions = new ArrayList<>();

	/**
	 * sets an account balance to display
	 *
	 * @param accountBalance the accountBalance
	 *
	 * @return returns true if the balance contains points
	 */
	boolean setAccountBalance(AccountBalance accountBalance) {
		boolean hasPoints = true;

		// Null, a missing amount and zero points all count as no balance. For example, 0 points
		// clears a previously stored balance and returns false.
		if (null == accountBalance || null == accountBalance.getTotalPointsAmount() || 0 == accountBalance.getTotalPointsAmount().longValue()) {
			this.accountBalance = null;
			hasPoints = false;
		} else {
			this.accountBalance = accountBalance;
		}
		return hasPoints;
	}

	/**
	 * clears the fetched transactions and adds the provided list of AccountTransactions if not empty
	 *
	 * @param transactions List of AccountTransactions
	 *
	 * @return true, if transactions were added
	 */
	boolean replaceTransactions(List<AccountTransaction> transactions) {
		// Clearing comes first, so a null or empty list leaves no transactions and returns false.
		this.transactions.clear();
		return addTransactions(transactions);
	}

	/**
	 * adds the provided list of AccountTransactions if not empty
	 *
	 * @param newTransactions List of AccountTransactions
	 *
	 * @return true, if transactions were added
	 */
	boolean addTransactions(List<AccountTransaction> newTransactions) {
		boolean transactionsAdded = false;

		if (null != newTransactions && !newTransactions.isEmpty()) {
			// Duplicates are removed from the caller's list itself, so the passed list is
			// modified. Matching uses AccountTransaction.equals.
			removeDuplicates(newTransactions);

			// Checked again because every new entry may have been a duplicate.
			if (!newTransactions.isEmpty()) {
				transactions.addAll(newTransactions);
				transactionsAdded = true;
			}
		}
		return transactionsAdded;
	}

	/**
	 * removes duplicates from a collection of transactions
	 *
	 * @param newTransactions the new transactions
	 */
	private void removeDuplicates(List<AccountTransaction> newTransactions) {
		Iterator<AccountTransaction> it = newTransactions.iterator();
		while (it.hasNext()) {
			AccountTransaction accountTransaction1 = it.next();
			// contains scans the whole stored list, so 20 new entries against 100 stored ones cost
			// up to 2000 equals calls.
			if (transactions.contains(accountTransaction1)) {
				it.remove();
			}
		}
	}

	/**
	 * getter for the account balance.
	 *
	 * @return the account balance
	 */
	AccountBalance getAccountBalance() {
		return accountBalance;
	}

	/**
	 * getter for the AccountTransaction for the given index
	 *
	 * @param index index for the transactions list
	 *
	 * @return the AccountTransaction
	 */
	AccountTransaction getTransaction(int index) {
		return transactions.get(index);
	}

	/** checks if we have an account balance or not
	 * @return true if we have an account balance */
	boolean hasAccountBalance() {
		return (null != accountBalance && null != accountBalance.getTotalPointsAmount() && 0 != accountBalance.getTotalPointsAmount().longValue());
	}

	/**
	 * Get transactions.
	 *
	 * @return the transactions
	 */
	List<AccountTransaction> getTransactions() {
		// Returns the live list. Changes made by a caller shift the adapter's positions without
		// any notification.
		return transactions;
	}

	/** checks if we have transactions or not
	 * @return true if we have transactions */
	boolean hasTransactions() {
		return transactions.size() > 0;
	}

	/**
	 * returns the number of transactions
	 *
	 * @return the number of transactions
	 */
	int getTransactionCount() {
		return transactions.size();
	}
}
