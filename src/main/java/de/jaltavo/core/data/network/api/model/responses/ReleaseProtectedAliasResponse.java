package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;

/**
 * Wrapper representing the ReleaseProtectedAlias response type
 */
public class ReleaseProtectedAliasResponse extends MessageResponse {

}
