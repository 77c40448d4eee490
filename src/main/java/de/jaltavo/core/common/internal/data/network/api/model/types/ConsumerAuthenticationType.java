/*
 * Two plain strings; ConsumerIdentificationType nests this object as consumerAuthentication.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Principal and credential of the calling app, taken from the environment.
 */
public class ConsumerAuthenticationType {
    public String principal;
    public String credential;
}
