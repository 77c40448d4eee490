/*
 * Lays out online-shopping elements as a fixed-width grid of ShopGridItem cells. The constructor
 * inflates the layout and sizes the grid from a column count; showItems, called directly or
 * through the items binding adapter, clears the grid, sets its column and row counts, then adds
 * one cell per element, placed by its index.
 */
package de.jaltavo.app.ui.onlineshopping.list.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import de.jaltavo.app.R;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.util.UiUtil;

import java.util.List;

public class ShopGridView extends LinearLayout {

    private GridLayout gridLayout;
    /**
     * Starts at 3 but is replaced in initViews before any grid work.
     */
    private int columnCount = 3;

    public ShopGridView(Context context) {
        this(context, null);
    }

    public ShopGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        initViews();
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_onlineshopping_grid_view, this, true);
    }

    private void initViews() {
        gridLayout = (GridLayout) findViewById(R.id.grid_container);
        columnCount = UiUtil.calculateGridItemSize(24, 8, 104);
        // Grid width is 112 dp per column, so 3 columns give 336 dp before conversion to pixels.
        gridLayout.getLayoutParams().width = UiUtil.dpToPx(columnCount * 112);
    }

    public void showItems(Context context, List<OnlineShoppingElement> shopItems) {
        setGridInformation(shopItems);

        for (int currentElement = 0; currentElement < shopItems.size(); ++currentElement) {
            final ShopGridItem item = new ShopGridItem(context);
            item.setOnlineShoppingItem(shopItems.get(currentElement));
            gridLayout.addView(item, createLayoutParams(currentElement));
        }
    }

    private void setGridInformation(List<OnlineShoppingElement> shopItems) {
        // Clearing first keeps a repeated call from stacking new cells after the old ones.
        gridLayout.removeAllViewsInLayout();
        gridLayout.setColumnCount(columnCount);
        // One row more than the integer quotient, e.g. 7 items over 3 columns give 2 + 1 = 3 rows.
        gridLayout.setRowCount((shopItems.size() / columnCount) + 1);
    }

    private GridLayout.LayoutParams createLayoutParams(int currentElement) {
        // Row is the index divided by the column count and column is the remainder, so with 3
        // columns index 4 lands at row 1, column 1.
        final GridLayout.LayoutParams param = new GridLayout.LayoutParams(GridLayout.spec(currentElement / columnCount), GridLayout.spec(currentElement % columnCount));
        param.leftMargin = UiUtil.dpToPx(4);
        param.topMargin = UiUtil.dpToPx(4);
        param.rightMargin = UiUtil.dpToPx(4);
        param.bottomMargin = UiUtil.dpToPx(4);
        return param;
    }

    @BindingAdapter("bind:items")
    public static void bindItems(final ShopGridView view, final List<OnlineShoppingElement> items) {
        // A null or empty list returns early and leaves any cells already shown in place.
        if (items != null && !items.isEmpty()) {
            view.showItems(view.getContext(), items);
        }
    }
}
