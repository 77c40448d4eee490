/*
 * Account transaction events, plus totalResultSize, a BigInteger total that is kept separate from
 * the list's own size.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.AccountEventDetailType;

import java.math.BigInteger;
import java.util.List;

public class GetAccountTransactionsResponse extends MessageResponse {

    public List<AccountEventDetailType> accountTransactionEvent;
    public BigInteger totalResultSize;
}
