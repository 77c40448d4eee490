/*
 * Carries a text message; ForceUpdateManager posts it as a sticky EventBus event when loading the
 * update file fails.
 */
package de.jaltavo.core.data.force;

public class DebugEvent {

    private final String message;

    public DebugEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
