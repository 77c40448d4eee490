/*
 * Backs a grid of partner filter tiles with items loaded from CouponFilterService, and keeps its
 * own selection apart from the service's list. The constructor injects dependencies, loads the
 * items and starts the selection with whatever the service currently holds. Taps go through
 * toggleSelection, which updates the local selection and the tapped tile. Nothing reaches the
 * service until applySelection hands over the whole selection.
 */
package de.jaltavo.app.ui.couponfilter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.ui.couponfilter.CouponFilterItem;
import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouponFilterAdapter extends BaseAdapter {

    private Context context;
    private List<CouponFilterItem> items;
    private List<CouponFilterItem> selectedItems;

    @Inject
    CouponFilterService couponFilterService;

    private PBGraph graph;

    @Override
    public Object getItem(int position) {
        return getFilterItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public CouponFilterAdapter(Context context, PBGraph graph) {
        // Injection must come first, because the next lines read couponFilterService, which stays
        // null until the graph fills it.
        graph.inject(this);
        items = couponFilterService.loadFilterItems();
        selectedItems = new ArrayList<>();
        // Copied into a new mutable list because getItems returns a read-only view, which toggling
        // must not touch.
        selectedItems.addAll(couponFilterService.getItems());
        this.context = context;
        this.graph = graph;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public CouponFilterItem getFilterItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    public FilterPartnerGridItem bindView(int index, View convertView, ViewGroup parent) {
        FilterPartnerGridItem view;
        // A new tile is built only when the grid offers no recycled one.
        if (convertView == null) {
            view = new FilterPartnerGridItem(context, graph);
        } else {
            view = (FilterPartnerGridItem) convertView;
        }

        CouponFilterItem item = items.get(index);
        boolean isSelected = selectedItems.contains(item);
        view.bindItem(item.getCount(), isSelected, item.getName(), item.getLabel());

        return view;
    }

    /**
     * Function that toggles (selects/deselects) the CouponFilterItem at the specified index.
     * Note: We are toggling the item, not the view.
     * @param v The view that is of interest. We need to provide it as an argument, because it has a designated form.
     * @param index The index of the CouponFilterItem that we want to toggle
     */
    public void toggleSelection(FilterPartnerGridItem v, int index) {

        CouponFilterItem current = items.get(index);
        boolean isSelected = !selectedItems.contains(current);

        // Restyles the tapped tile directly instead of rebinding the whole grid.
        v.setSelected(isSelected);

        if (isSelected) {
            selectedItems.add(items.get(index));
        } else {
            selectedItems.remove(items.get(index));
        }
    }

    public void applySelection() {
        // The service copies this selection and posts a sticky change event.
        couponFilterService.replaceItems(selectedItems);
    }

    public void clearSelection() {
        this.selectedItems.clear();
        // Rebinds the visible tiles so they lose their selected look; the service keeps its list
        // until applySelection.
        notifyDataSetChanged();
    }

}
