/*
 * Callback used to report that a tile view has been updated.
 */
package de.jaltavo.app.ui.feed.teaser;

public interface ITileCallback {
    void onTileUpdated(AbstractTile tileView);
}
