/*
 * Request body for RestInterface.createDigitalAlias. It pairs member token authentication with the
 * name of the digital card type to create.
 */
package de.jaltavo.core.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

public class CreateDigitalAliasRequest extends AuthorisedRequest
{
    public MemberTokenAuthenticationType authentication;

    public String digitalCardTypeName;
}
