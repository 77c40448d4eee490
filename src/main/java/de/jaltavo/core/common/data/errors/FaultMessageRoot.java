/*
 * Gson model for an error payload that pairs a fault message with a list of account balance
 * details. Both fields carry Expose, so Gson includes them even when it is set to skip fields
 * without that annotation.
 */
package de.jaltavo.core.common.data.errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.common.data.accountbalance.AccountBalance;

import java.util.List;

public class FaultMessageRoot
{
	@Expose
	@SerializedName("faultMessage")
	private FaultMessage faultMessage;

	/**
	 * Stays null when the JSON has no such key, so callers must check for null before iterating.
	 */
	@Expose
	@SerializedName("accountBalanceDetails")
	private List<AccountBalance> accountBalanceDetails = null;

	public FaultMessage getFaultMessage()
	{
		return faultMessage;
	}

	public void setFaultMessage(FaultMessage faultMessage)
	{
		this.faultMessage = faultMessage;
	}

	public List<AccountBalance> getAccountBalanceDetails()
	{
		return accountBalanceDetails;
	}

	public void setAccountBalanceDetails(List<AccountBalance> accountBalanceDetails)
	{
		this.accountBalanceDetails = accountBalanceDetails;
	}
}
