/*
 * Checked exception wrapping a fault descriptor, whose code goes into the exception message and is
 * also exposed as an ErrorCode.
 */
package de.jaltavo.core.common.data.errors;

import de.jaltavo.core.common.internal.data.network.api.model.types.FaultDescriptorType;

public class MIApiError extends Exception
{
	private final FaultDescriptorType mFaultMessage;

	public MIApiError(FaultDescriptorType faultMessage)
	{
		// A null descriptor fails here with a NullPointerException before the field is set.
		super("API error " + faultMessage.code);
		mFaultMessage = faultMessage;
	}

	public ErrorCode getCode()
	{
		return ErrorCode.fromValue(mFaultMessage.code);
	}

	public String getOriginMessage()
	{
		return mFaultMessage.message;
	}
}
