/*
 * Body of the transaction query: the member token, a page and a date range.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PaginationType;

/**
 * Request body of getaccounttransactions.
 */
public class GetAccountTransactionsRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    /**
     * Which page of the transactions within the interval below is returned.
     */
    public PaginationType pagination;
    /**
     * ISO date, e.g. 1990-01-01.
     */
    public String beginOfIntervalOfInterest;
    /**
     * ISO date.
     */
    public String endOfIntervalOfInterest;
}
