/*
 * Response with no fields of its own for a recorded service request; only the inherited
 * faultMessage signals errors.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

public class RecordServiceRequestResponse extends MessageResponse {
}
