package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of setsecret; it carries only the inherited faultMessage.
 */
public class SetSecretResponse extends MessageResponse {
}
