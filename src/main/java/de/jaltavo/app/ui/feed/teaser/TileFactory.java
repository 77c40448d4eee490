package de.jaltavo.app.ui.feed.teaser;

import android.content.Context;

import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.feed.TileType;

/**
 * Simple class to create a tile for a given type.
 */

public class TileFactory {

    /**
     * Creates a specific tile for the given type.
     * @param context context on which to create view.
     * @param item information about the tile.
     * @param pos position of the tile in the dataset.
     * @param listener callback for events to handle.
     * @return an instance of the specific tile.
     * @throws IllegalArgumentException if tile is not supported.
     */
    public static AbstractTile createTile(final Context context, final TileItem item,
                                          final int pos, final ITileCallback listener) {

        // The type comes from the item's short name. A null item fails here with a
        // NullPointerException, and a null type fails at the switch.
        final TileType type = TileType.fromValue(item.getTileTypeShortName());
        final AbstractTile tile;

        // Six types share TeaserTile. Only COUPONS and ADDON_PUSH get their own tile classes.
        switch (type) {
            case COUPONS:
                tile = new CouponTile(context);
                break;
            case ADDON_PUSH:
                tile =  new AddonTile(context);
                break;
            case CAMPAIGN:
            case GENERIC:
            case LCM:
            case ONLINE_SHOPPING:
            case PAY:
            case REWARDS:
                tile = new TeaserTile(context);
                break;
            // Any TileType not listed, including ones added later, throws instead of producing a
            // tile.
            default:
                throw new IllegalArgumentException("tile is not yet supported.");
        }

        // The tile is bound before it is returned, so callers always receive a tile that already
        // holds its item, position and listener.
        tile.bind(item, pos, listener);

        return tile;
    }
}
