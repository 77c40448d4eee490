/*
 * Body creating a shopping context for the member identified by the token; the context's contents
 * sit in shoppingContext.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of createshoppingcontext.
 */
public class CreateShoppingContextRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public ShoppingContextSetType shoppingContext;
}
