/*
 * Registers a tracking reference string for the authenticated member;
 * RegisterTrackingReferenceResponse, its answer, carries only the inherited fault message.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of registertrackingreference.
 */
public class RegisterTrackingReferenceRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public String trackingReference;
}
