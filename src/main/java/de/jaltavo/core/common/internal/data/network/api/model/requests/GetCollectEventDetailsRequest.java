/*
 * Pairs a member token authentication with a filter that names one collect event by partner and
 * receipt number; the caller sets both fields before sending.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.CollectEventFilterType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getcollecteventdetails.
 */
public class GetCollectEventDetailsRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public CollectEventFilterType collectEventFilter;
}
