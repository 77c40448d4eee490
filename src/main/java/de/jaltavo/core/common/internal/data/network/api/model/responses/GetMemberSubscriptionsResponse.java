/*
 * Member subscriptions response: the main subscriptions plus a list of further ones, both with
 * order dates, using the same types the dashboard response carries.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.FurtherSubscriptionWithOrderDateType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSubscriptionsWithOrderDateType;

import java.util.List;

public class GetMemberSubscriptionsResponse extends MessageResponse {

    public List<FurtherSubscriptionWithOrderDateType> furtherSubscriptions;
    public MemberSubscriptionsWithOrderDateType memberSubscriptions;

}
