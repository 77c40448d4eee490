/*
 * Shows one online-shopping element as a clickable grid cell: the constructors inflate a
 * data-bound layout into this view, and setOnlineShoppingItem attaches a view model from the
 * application graph, gives it the element and applies the bindings.
 */
package de.jaltavo.app.ui.onlineshopping.list.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.ViewOnlineshoppingGridItemBinding;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

public class ShopGridItem extends LinearLayout {

    private ViewOnlineshoppingGridItemBinding binding;

    public ShopGridItem(Context context) {
        this(context, null);
    }

    public ShopGridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopGridItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as parent with attachToRoot true puts the layout's views inside this
        // LinearLayout; the returned binding is kept for later element updates.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_onlineshopping_grid_item, this, true);
        setClickable(true);
    }

    public void setOnlineShoppingItem(final OnlineShoppingElement onlineShoppingItem) {
        binding.setViewModel(PBApplication.getInstance().getGraph().getShopItemViewModel());
        binding.getViewModel().setElement(onlineShoppingItem);
        // Pushes the new element into the views now instead of waiting for the next frame.
        binding.executePendingBindings();
    }

}
