package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response carrying the reference string of a created shopping context.
 */
public class CreateShoppingContextResponse extends MessageResponse {

    public String shoppingContextReference;
}
