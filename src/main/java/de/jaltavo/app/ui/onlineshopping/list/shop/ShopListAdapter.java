/*
 * Concrete sectioned shop adapter with two view types. Rows with null elements are headers of type
 * 0, all other rows are element rows of type 1, and getView routes each to the matching base
 * builder.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ShopListAdapter extends AbstractShopListAdapter {
    private final static int[] VIEW_TYPES = {0, 1};

    public ShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return (getListItem(position).elements == null) ? 0 : 1;
    }

    @Override
    public int getItemTypeCount() {
        // Reports 2 types so ListView recycles header and element views separately, which keeps
        // each convertView compatible with its builder.
        return VIEW_TYPES.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                v = createHeaderView(position, convertView, parent);
                break;
            case 1:
            default:
                v = createItemView(position, convertView, parent);
                break;
        }
        return v;
    }
}
