package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of setpushtoken; it carries only the inherited faultMessage.
 */
public class SetPushTokenResponse extends MessageResponse {
}
