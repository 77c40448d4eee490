package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.FaultDescriptorType;

/**
 * This class represents the response for server calls.
 * It contains the FaultMsg IE as error indicator.
 */
public class MessageResponse {
    /**
     * Stays null when the JSON has no faultMessage key. Every subclass inherits it.
     */
    public FaultDescriptorType faultMessage;
}
