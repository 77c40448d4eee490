/*
 * Sends the device's push details with a member token; DevicePushDetailsType is not imported and
 * so resolves from this requests package, not from the types package.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of setpushtoken.
 */
public class SetPushTokenRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public DevicePushDetailsType devicePushDetails;
}
