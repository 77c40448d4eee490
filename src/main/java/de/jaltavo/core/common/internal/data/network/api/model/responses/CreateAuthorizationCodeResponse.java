/*
 * Authorization code response: the code and the state string returned with it.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

public class CreateAuthorizationCodeResponse extends MessageResponse {

    public String state;
    public String authorizationCode;

}
