/*
 * A single feed row: it inflates a shared tile frame into itself and puts the content view for one
 * tile inside the frame's CardView. All constructors chain to the three-argument one, so inflating
 * and finding the card happen whichever way the view is built.
 */
package de.jaltavo.app.ui.feed;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.teaser.ITileCallback;
import de.jaltavo.app.ui.feed.teaser.TileFactory;
import de.jaltavo.core.data.feed.TileItem;

public class FeedItemView extends LinearLayout {

    private CardView cardView;

    public FeedItemView(final Context context) {
        this(context, null);
    }

    public FeedItemView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FeedItemView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        inflateLayout(context);
        findViews();
    }

    private void inflateLayout(final Context context) {
        // Attaches to this view (attachToRoot true), so the card must be looked up after this
        // call.
        LayoutInflater.from(context).inflate(R.layout.view_tile_structure, this, true);
    }

    private void findViews() {
        cardView = (CardView) findViewById(R.id.ve_tile_container);
    }

    public void bind(final TileItem tileItem, int tileRank, ITileCallback callback) {
        // Earlier content is removed first, so binding again replaces the tile instead of stacking
        // a second one in the card.
        cardView.removeAllViews();
        cardView.addView(TileFactory.createTile(getContext(), tileItem, tileRank, callback));
    }
}
