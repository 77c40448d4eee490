/*
 * Data binding adapters for the online shopping screens: a layout sets a custom attribute, and the
 * matching static method configures the target view from the bound value. Two adapters style the
 * featured and full shop ListViews and reuse an adapter of the matching type already on the list.
 * Others open the shop detail screen on touch and tint compound drawables. The last two inflate
 * one child binding per deal or term into a LinearLayout and apply it at once.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.ViewOnlineShoppingDealItemBinding;
import de.jaltavo.app.databinding.ViewOnlineShoppingTermItemBinding;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailActivity;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopListAdapter;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListAdapter;
import de.jaltavo.core.common.internal.data.network.api.model.types.Deal;
import de.jaltavo.core.common.internal.data.network.api.model.types.Term;
import de.jaltavo.core.data.partner.OnlineShopConverter;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.util.UiUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class OnlineShoppingListBinder {

    /**
     * Private constructor, because only the static adapters are used.
     */
    private OnlineShoppingListBinder() {
    }

    @BindingAdapter("featuredShops")
    public static void bindFeaturedShopList(ListView listView, List<OnlineShoppingElement> shopList) {
        // Featured list style: no fast scroll, 8 dp dividers and an 8 dp top margin.
        listView.setFastScrollAlwaysVisible(false);
        listView.setFastScrollEnabled(false);
        listView.setDividerHeight(UiUtil.dpToPx(8));
        ((ViewGroup.MarginLayoutParams) listView.getLayoutParams()).setMargins(0, UiUtil.dpToPx(8), 0, 0);
        // Nested scrolling exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setNestedScrollingEnabled(true);
        }
        // A rebind passes the new items to the FeaturedShopListAdapter already attached; a new
        // adapter is built only when none of this type is attached.
        if (listView.getAdapter() instanceof FeaturedShopListAdapter) {
            ((FeaturedShopListAdapter) listView.getAdapter()).setItems(shopList);
        } else {
            FeaturedShopListAdapter adapter = new FeaturedShopListAdapter(listView.getContext());
            adapter.setItems(shopList);
            listView.setAdapter(adapter);
        }
    }

    @BindingAdapter("shops")
    public static void bindShopList(ListView shopListView, LinkedHashMap<String, List<OnlineShoppingElement>> shopMap) {
        // Shop list style: fast scroll always shown, no dividers and zero margins.
        shopListView.setFastScrollAlwaysVisible(true);
        shopListView.setFastScrollEnabled(true);
        shopListView.setDividerHeight(UiUtil.dpToPx(0));
        ((ViewGroup.MarginLayoutParams) shopListView.getLayoutParams()).setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shopListView.setNestedScrollingEnabled(true);
        }
        // Same reuse rule as bindFeaturedShopList, using ShopListAdapter and setData with the
        // whole map.
        if (shopListView.getAdapter() instanceof ShopListAdapter) {
            ((ShopListAdapter) shopListView.getAdapter()).setData(shopMap);
        } else {
            ShopListAdapter adapter = new ShopListAdapter(shopListView.getContext());
            adapter.setData(shopMap);
            shopListView.setAdapter(adapter);
        }
    }

    @SuppressWarnings({"Convert2Lambda", "AnonymousInnerClassMayBeStatic"})
    @BindingAdapter("onlineShoppingElement")
    public static void bindShopClick(View view, final OnlineShoppingElement onlineShoppingElement) {
        if (onlineShoppingElement == null) {
            view.setOnTouchListener(null);
        }
        view.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release (ACTION_UP) opens the detail activity for the element's partner
                // short name. Down, move and cancel events do nothing, and a null element opens
                // nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onlineShoppingElement != null) {
                        view.getContext().startActivity(OnlineShoppingDetailActivity.createIntent(view.getContext(), onlineShoppingElement.getPartnerShortName()));
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

    }

    @BindingAdapter("drawableTint")
    public static void bindDrawableTint(final TextView textView, final int color) {
        // Holds the left, top, right and bottom drawables; empty slots are null and skipped.
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and fills it with the given color.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @BindingAdapter({"deals", "viewModel"})
    public static void bindDeals(final LinearLayout view, final List<Deal> deals, final OnlineShoppingDetailViewModelObservable dealViewModel) {
        for (Deal deal : deals) {
            // Deals whose validity is not current get no row.
            if (OnlineShopConverter.isValidityCurrent(deal.validity)) {
                // attachToRoot is true, so each row is added to the LinearLayout as it is inflated
                // and rows keep the list order.
                ViewOnlineShoppingDealItemBinding viewOnlineShoppingDealItemBinding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.view_online_shopping_deal_item, view, true);
                viewOnlineShoppingDealItemBinding.setViewModel(PBApplication.getInstance().getGraph().getDealItemViewModel());
                viewOnlineShoppingDealItemBinding.getViewModel().bindDeal(deal);
                // The row view model gets the deal first, then the detail observable passed in
                // through the viewModel attribute.
                viewOnlineShoppingDealItemBinding.getViewModel().setObservable(dealViewModel);
                // Applies the bindings now instead of at the next frame, so each row shows its
                // data as soon as it is added.
                viewOnlineShoppingDealItemBinding.executePendingBindings();
            }
        }
    }

    @BindingAdapter("terms")
    public static void bindTerms(final LinearLayout view, final List<Term> terms) {
        for (Term term : terms) {
            // Every term gets a row, with no validity filter, inflated and attached the same way
            // as the deal rows.
            ViewOnlineShoppingTermItemBinding viewOnlineShoppingTermItemBinding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.view_online_shopping_term_item, view, true);
            viewOnlineShoppingTermItemBinding.setViewModel(PBApplication.getInstance().getGraph().getTermItemViewModel());
            viewOnlineShoppingTermItemBinding.getViewModel().setTerm(term);
            viewOnlineShoppingTermItemBinding.executePendingBindings();
        }
    }
}
