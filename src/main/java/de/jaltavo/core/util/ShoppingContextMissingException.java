/*
 * An error type that carries its message together with the SHOPPING_CONTEXT_MISSING code.
 */
package de.jaltavo.core.util;

import de.jaltavo.core.common.internal.data.errors.PaybackError;

public class ShoppingContextMissingException extends PaybackError {

	public ShoppingContextMissingException(String errorMessage) {
		super(errorMessage, ErrorCodes.SHOPPING_CONTEXT_MISSING);
	}
}
