/*
 * Body of the forgotten password call; it identifies the member by alias rather than by token.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.CaptchaAnswerType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAliasAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PrincipalSecretType;

/**
 * Request body of forgotpassword. The captcha answer and the secret type are optional.
 */
public class ForgotPasswordRequest extends AuthorisedRequest {
    public MemberAliasAuthenticationType authentication;
    public CaptchaAnswerType captchaAnswer;
    /**
     * Left null when not needed; with Gson's default settings a null field is left out of the
     * JSON.
     */
    public PrincipalSecretType forgottenSecretType;
}
