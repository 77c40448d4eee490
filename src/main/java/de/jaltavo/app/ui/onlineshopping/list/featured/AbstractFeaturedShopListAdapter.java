/*
 * Backs a ListView of featured shop entries. setItems stores the list and signals a refresh, while
 * getCount and getElement read from it. getView defers to the subclass's buildView, which can call
 * bindView to inflate or reuse a data-bound row. Each newly inflated row takes its own view model
 * from the application graph, and bindView pushes the element at the given position into it.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.ViewMobileShoppingFeaturedItemBinding;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFeaturedShopListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself rather than a copy once setItems accepts it. It starts empty,
     * so getCount is 0 before any data arrives.
     */
    private List<OnlineShoppingElement> items = new ArrayList<>();
    private int bottomPadding;
    final LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    AbstractFeaturedShopListAdapter(Context context) {
        PBApplication.getInstance().getGraph().inject(this);
        inflater = LayoutInflater.from(context);
        bottomPadding = UiUtil.getFabHeightWithMargin(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public OnlineShoppingElement getElement(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final void setItems(List<OnlineShoppingElement> elements) {
        // Null input keeps the current list, and an equal list is skipped so no needless refresh
        // is signalled.
        if ((elements != null) && (!elements.equals(items))) {
            this.items = elements;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    public abstract View buildView(int position, View convertView, ViewGroup parent);

    View bindView(int position, View convertView, ViewGroup parent) {
        final ViewMobileShoppingFeaturedItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_mobile_shopping_featured_item, parent, false);
            binding.setViewModel(PBApplication.getInstance().getGraph().featuredShopViewModel());
        } else {
            // A recycled row already carries the binding and view model set when it was inflated,
            // so only the element changes.
            binding = DataBindingUtil.bind(convertView);
        }
        binding.getViewModel().setElement(getElement(position));
        binding.executePendingBindings();

        // Only the last row gets the extra bottom padding. Other rows reset it to zero because a
        // recycled view may have been the last row before.
        if (position == getCount() - 1) {
            binding.container.setPadding(0, 0, 0, bottomPadding);
        } else {
            binding.container.setPadding(0, 0, 0, 0);
        }
        return binding.getRoot();
    }
}
