/*
 * Request body for recording a service request, pairing member token authentication with the
 * ServiceRequestType payload on top of AuthorisedRequest.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ServiceRequestType;

public class RecordServiceRequestRequest extends AuthorisedRequest {

    public MemberTokenAuthenticationType authentication;

    public ServiceRequestType serviceRequest;

}
