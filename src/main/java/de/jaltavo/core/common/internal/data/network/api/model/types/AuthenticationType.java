package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Base of the member authentications a request can carry: by token or by alias and secret.
 */
public class AuthenticationType {
}
