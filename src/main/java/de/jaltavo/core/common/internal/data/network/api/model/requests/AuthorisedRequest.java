package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.ConsumerIdentificationType;

/**
 * Base of every request body sent to the loyalty backend. It carries the consumer identification
 * that the backend checks before it looks at the member data of the request.
 */
public class AuthorisedRequest {
    /**
     * Filled by the request generator with the configured consumer principal and credential.
     */
    public ConsumerIdentificationType consumerIdentification;
}
