/*
 * Wraps a MessageResponse, held in a public field that getResponse also returns.
 */
package de.jaltavo.core.events;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;

public class UniservErrorEvent {
    public MessageResponse mResponse;

    public UniservErrorEvent(MessageResponse response){
        mResponse = response;
    }

    public MessageResponse getResponse() {
        return mResponse;
    }
}
