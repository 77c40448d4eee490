/*
 * Dashboard response that bundles into one payload data that other responses deliver on their own.
 * It covers master and contact info (as in GetMemberResponse), subscriptions (as in
 * GetMemberSubscriptionsResponse) and account balance (as in GetAccountBalanceResponse), plus
 * profile info, external references and aliases.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.AccountBalanceDetailType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalMemberReferenceType;
import de.jaltavo.core.common.internal.data.network.api.model.types.FurtherSubscriptionWithOrderDateType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberContactType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberIdentificationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberMasterInfoType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberProfileInfoType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSubscriptionsWithOrderDateType;

import java.util.List;

public class GetMemberDashboardResponse extends MessageResponse {

    public MemberMasterInfoType masterInfo;
    public List<ExternalMemberReferenceType> externalMemberReferences;
    public MemberProfileInfoType profileInfo;
    /**
     * Aliases here are MemberIdentificationType entries, not the AssignedAliasType list that
     * GetMemberResponse uses.
     */
    public List<MemberIdentificationType> aliasInfo;
    public MemberContactType contactInfo;
    public List<FurtherSubscriptionWithOrderDateType> furtherSubscriptions;
    /**
     * Same type as GetMemberSubscriptionsResponse.memberSubscriptions, but the field name differs,
     * so it maps to a different key.
     */
    public MemberSubscriptionsWithOrderDateType subscriptions;
    public List<AccountBalanceDetailType> accountBalance;
    /**
     * Boxed Boolean, so it stays null rather than false when nothing sets it.
     */
    public Boolean forcePasswordUpdate;
}
