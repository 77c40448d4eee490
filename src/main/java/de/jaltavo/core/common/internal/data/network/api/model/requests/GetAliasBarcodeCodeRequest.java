/*
 * Asks for an alias barcode code under a member token; the wanted barcode kind travels as a plain
 * int code and stays 0 if never assigned.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getaliasbarcodecode.
 */
public class GetAliasBarcodeCodeRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    /**
     * A code of AliasBarcodeCodeType.
     */
    public int aliasBarcodeCodeType;
}
