/*
 * Concrete featured-shop adapter whose buildView hands every row to the base class's bindView, so
 * all rows share the one featured item layout.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FeaturedShopListAdapter extends AbstractFeaturedShopListAdapter {
    public FeaturedShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public View buildView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
}
