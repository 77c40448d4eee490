/*
 * Concrete transaction data manager that takes all its behaviour unchanged from
 * AbstractTransactionDataManager.
 */
package de.jaltavo.app.ui.accountbalance.list;

class TransactionDataManager extends AbstractTransactionDataManager {
}
