/*
 * Authentication request body that adds member alias credentials, an authentication level and a
 * captcha answer to AuthorisedRequest.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.CaptchaAnswerType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAliasAuthenticationType;

/**
 * This class represents the authenticate request.
 */
public class AuthenticateRequest extends AuthorisedRequest {
    public MemberAliasAuthenticationType authentication;
    /**
     * Boxed Integer rather than int, so it can be left null.
     */
    public Integer authenticationLevel;
    public CaptchaAnswerType captchaAnswer;
}
