/*
 * Asks for the feed structure of one user context, named by its short name inside the filter, with
 * the member token as authentication.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.FeedFilterType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

/**
 * Request body of getfeedstructure.
 */
public class GetFeedStructureRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public FeedFilterType feedFilter;
}
