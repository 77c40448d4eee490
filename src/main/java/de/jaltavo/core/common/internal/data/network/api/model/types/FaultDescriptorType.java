/*
 * Two strings: a machine-readable code and a readable message that describe one backend fault.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Fault reported by the backend in the faultMessage of a response.
 */
public class FaultDescriptorType {
    /**
     * Error code, e.g. COM-00001; see ErrorCode.
     */
    public String code;
    public String message;
}
