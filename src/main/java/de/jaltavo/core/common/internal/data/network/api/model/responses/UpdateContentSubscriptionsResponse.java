package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of updatecontentsubscriptions; it carries only the inherited faultMessage.
 */
public class UpdateContentSubscriptionsResponse extends MessageResponse {
}
