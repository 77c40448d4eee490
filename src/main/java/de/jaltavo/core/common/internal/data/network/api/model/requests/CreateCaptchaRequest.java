package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Request body of createcaptcha; it carries only the consumer identification.
 */
public class CreateCaptchaRequest extends AuthorisedRequest {
}
