package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Subscriptions of a member. The app reads none of its values.
 */
public class MemberSubscriptionsWithOrderDateType {
}
