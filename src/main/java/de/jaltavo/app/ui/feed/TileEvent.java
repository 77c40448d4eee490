/*
 * Describes something that happened to one tile: a type code, the tile, and string parameters
 * looked up by name.
 */
package de.jaltavo.app.ui.feed;

import android.support.annotation.IntDef;

import de.jaltavo.core.data.feed.TileItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class TileEvent {
    /**
     * Lint limits the type argument to these four codes; SOURCE retention means nothing of it
     * remains at runtime.
     */
    @IntDef({DELETE_TILE_EVENT, PRIMARY_CLICK_EVENT, SECONDARY_CLICK_EVENT,
        COUPON_ACTIVATE_EVENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {}

    public static final int DELETE_TILE_EVENT = 1;
    public static final int PRIMARY_CLICK_EVENT = 2;
    public static final int SECONDARY_CLICK_EVENT = 3;
    public static final int COUPON_ACTIVATE_EVENT = 4;

    private final TileItem item;

    private final Map<String, String> params = new HashMap<>();

    private final int type;

    /**
     * @param params alternating keys and values
     */
    public TileEvent(final @EventType int type, final TileItem tileItem, final String... params) {
        this.item = tileItem;
        this.type = type;
        if (params != null) {
            // Example: ("couponId", "7", "couponPartner", "P") gives two entries. An odd count
            // throws ArrayIndexOutOfBoundsException, and a repeated key keeps the later value.
            for (int i = 0; i < params.length; i += 2) {
                this.params.put(params[i], params[i + 1]);
            }
        }
    }

    public String getParam(String name) {
        // Null for any name that was not passed in.
        return params.get(name);
    }

    public int getType() {
        return type;
    }

    public TileItem getItem() {
        return item;
    }
}
