/*
 * Gson model of the backend's fault code and message; @Expose matters when the Gson instance
 * excludes fields that are not exposed.
 */
package de.jaltavo.core.common.data.errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fault part of a fault response body (FaultMessageRoot): the backend's error code and text.
 */
public class FaultMessage
{
	@Expose
	@SerializedName("code")
	public String code;

	@Expose
	@SerializedName("message")
	public String message;
}
