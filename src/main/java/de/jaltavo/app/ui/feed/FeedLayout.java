/*
 * Keeps a list of tiles in step with its child views, so that child i shows tiles[i]. setTiles
 * rebuilds both at once, and removeTile keeps the pair intact until the exit animation ends, then
 * drops both and calls the AnimationListener. Tiles call back through onTileUpdated, and positions
 * from the list are reported to visibility tracking as 1-based ranks.
 */
package de.jaltavo.app.ui.feed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.teaser.AbstractTile;
import de.jaltavo.app.ui.feed.teaser.ITileCallback;
import de.jaltavo.app.ui.feed.teaser.TeaserTile;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;
import de.jaltavo.core.ui.animation.AnimationListener;
import de.jaltavo.core.ui.animation.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class FeedLayout extends LinearLayout implements ITileCallback {

    @Inject AnimationUtil animationUtil;
    @Inject TileVisibilityTrackingHelper visibilityTrackingHelper;

    /**
     * Must stay the same length and order as the children; getTileIndex and removeTile both rely
     * on it.
     */
    private volatile List<TileItem> tiles = new ArrayList<>();

    private AnimationListener animationListener;

    public FeedLayout(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        PBApplication.getInstance().getGraph().inject(this);
    }

    public FeedLayout(final Context context) {
        this(context, null);
    }

    public FeedLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public synchronized int getTileIndex(final TileItem tileItem) {
        return tiles.indexOf(tileItem);
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    public final void setTiles(final List<TileItem> tiles) {
        // Order is ignored here: the same tiles with the same counts but reordered count as equal,
        // and nothing is rebuilt.
        if (CollectionUtils.isEqualCollection(this.tiles, tiles)) {
            return;
        }
        removeAllViews();
        this.tiles.clear();
        this.tiles.addAll(tiles);

        for (TileItem tileItem: tiles) {
            FeedItemView feedItemView = new FeedItemView(getContext());
            addView(feedItemView);
            // Each view is added before it is bound, so the child index matches the tile's list
            // index.
            feedItemView.bind(tileItem, getTileRank(tiles, tileItem), this);
            feedItemView.setTag(R.id.tile_visibility, true);
        }
    }

    /**
     * Returns the 1-based position of the tile among the preceding tiles of the same type.
     */
    private int getTileRank(final List<TileItem> tiles, final TileItem tileItem) {
        int tileRank = 1;
        // Example: types A, B, A, A and the tile at index 3 give 1 + 2 = 3. indexOf finds the
        // first equal item, so equal duplicates share a rank.
        for (int i = 0, tileIndex = tiles.indexOf(tileItem); i < tileIndex; i++) {
            if (tiles.get(i).getTileTypeShortName().equals(tileItem.getTileTypeShortName())) {
                tileRank++;
            }
        }
        return tileRank;
    }

    public final void removeTile(final TileItem itemToRemove) {
        if (tiles.contains(itemToRemove)) {
            // Index in the list maps to child position, by the invariant above.
            final View viewToRemove = getChildAt(tiles.indexOf(itemToRemove));
            if (viewToRemove instanceof TeaserTile) {
                ((TeaserTile) viewToRemove).clearImage();
            }

            // The view and list entry go only when the animation ends, so the list and the
            // children stay aligned meanwhile; the listener must already be set by then.
            animationUtil.animateOut(viewToRemove, () -> {
                removeView(viewToRemove);
                tiles.remove(itemToRemove);
                animationListener.animationEnd();
            }, true);
        }
    }

    @Override
    public void onTileUpdated(final AbstractTile tile) {
        // Records only while the layout is shown and at least part of it lies on screen.
        if (isShown() && getLocalVisibleRect(new Rect())) {
            visibilityTrackingHelper.recordVisibleTile(
                tile.getTileInformation(),
                tile.getTreatmentId(),
                getTileIndex(tile.getTileInformation()) + 1);
        }
    }

    public void stopTileAnimations() {
        for (int i = 0; i < getChildCount(); i++) {
            final View candidate = getChildAt(i);
            if (candidate instanceof TeaserTile) {
                ((TeaserTile) candidate).clearImage();
            }
        }
    }
}
