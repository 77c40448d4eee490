/*
 * Immutable event carrying one flag; NavigationHelper uses it to block the filter action.
 */
package de.jaltavo.app.ui;

public class BlockActionEvent {

    private final boolean blocked;

    public BlockActionEvent(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean getBlocked() {
        return blocked;
    }
}
