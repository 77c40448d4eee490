/*
 * Wraps ConsumerAuthenticationType so the principal and credential nest one level deeper in the
 * body.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Identifies the calling app (the consumer) to the backend.
 */
public class ConsumerIdentificationType {
    public ConsumerAuthenticationType consumerAuthentication;
}
