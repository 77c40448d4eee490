package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Further subscription of a member. The app reads none of its values.
 */
public class FurtherSubscriptionWithOrderDateType {
}
