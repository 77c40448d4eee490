/*
 * Placeholder tile that shows the bound item's tile category short name and tile type short name
 * as labelled plain text.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.annotation.SuppressLint;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.data.feed.TileItem;

@SuppressLint("ViewConstructor")
public class DummyTile extends AbstractTile {

    private TextView categoryView;
    private TextView shortNameView;

    protected DummyTile() { super(null, null, 0); }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dummy_tile;
    }

    @Override
    protected void initViews() {
        categoryView = (TextView) findViewById(R.id.ve_tile_category);
        shortNameView = (TextView) findViewById(R.id.ve_tile_shortname);
    }

    @Override
    public void onItemBound(TileItem item) {
        // The labels are hard-coded English prefixes, not string resources.
        categoryView.setText("TileCategory: " + item.getTileCategoryShortName());
        shortNameView.setText("TileTypeShortname: " + item.getTileTypeShortName());
    }
}
