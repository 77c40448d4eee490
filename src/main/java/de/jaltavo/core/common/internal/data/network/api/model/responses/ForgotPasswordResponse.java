package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * This class represents the ForgotPassword response.
 */
public class ForgotPasswordResponse extends MessageResponse {
}
