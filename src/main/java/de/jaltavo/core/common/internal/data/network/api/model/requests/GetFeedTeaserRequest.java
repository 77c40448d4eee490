/*
 * Pairs the member token authentication with a TeaserFilter that narrows which feed teasers are
 * asked for; both fields stay null until the caller sets them.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserFilter;

/**
 * Request body of getfeedteaser.
 */
public class GetFeedTeaserRequest extends AuthorisedRequest {
    public MemberTokenAuthenticationType authentication;
    public TeaserFilter teaserFilter;
}
