/*
 * Account balance entries, using the same AccountBalanceDetailType list that
 * GetMemberDashboardResponse.accountBalance holds.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.AccountBalanceDetailType;

import java.util.List;

public class GetAccountBalanceResponse extends MessageResponse {

    public List<AccountBalanceDetailType> accountBalanceDetails;
}
