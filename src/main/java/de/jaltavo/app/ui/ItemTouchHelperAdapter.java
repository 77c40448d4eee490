/*
 * Callbacks for dismissing items and for moving them between list positions.
 */
package de.jaltavo.app.ui;

public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemMoved(int fromPosition, int toPosition);
}
