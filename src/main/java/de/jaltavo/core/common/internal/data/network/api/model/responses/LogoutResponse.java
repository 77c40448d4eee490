package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * This class represents the response for logout process.
 *
 */
public class LogoutResponse extends MessageResponse {
}
