/*
 * Body of the balance query; besides the consumer identification, only the member token identifies
 * the account.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getaccountbalance.
 */
public class GetAccountBalanceRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
}
