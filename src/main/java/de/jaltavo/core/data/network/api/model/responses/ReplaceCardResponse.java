/*
 * Carries the newly generated alias returned after a card replacement, on top of the shared
 * message response fields; it holds no other state.
 */
package de.jaltavo.core.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;

/**
 * This object contains generated representation of ReplaceCardResponse.
 */
public class ReplaceCardResponse extends MessageResponse {

    public GeneratedAliasType newGeneratedAlias;
}
