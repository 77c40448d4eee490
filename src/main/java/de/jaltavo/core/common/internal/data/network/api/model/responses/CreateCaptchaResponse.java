package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.CaptchaType;

/**
 * Response holding one CaptchaType; answers travel in AuthenticateRequest.captchaAnswer.
 */
public class CreateCaptchaResponse extends MessageResponse {
    public CaptchaType captcha;
}
