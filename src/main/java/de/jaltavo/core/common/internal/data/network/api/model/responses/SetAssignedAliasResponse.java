package de.jaltavo.core.common.internal.data.network.api.model.responses;

/**
 * Response of setassignedalias; it carries only the inherited faultMessage.
 */
public class SetAssignedAliasResponse extends MessageResponse {
}
