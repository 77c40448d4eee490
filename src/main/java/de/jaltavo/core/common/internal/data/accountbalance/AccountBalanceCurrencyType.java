/*
 * Enumerates the two currency kinds an account balance can have.
 */
package de.jaltavo.core.common.internal.data.accountbalance;

public enum AccountBalanceCurrencyType
{
	PBP,

	MRP
}
