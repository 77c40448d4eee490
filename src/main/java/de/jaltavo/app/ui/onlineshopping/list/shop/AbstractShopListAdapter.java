/*
 * Turns a map of section titles to shop elements into a flat list of rows for a sectioned
 * ListView. setData copies the titles, and buildItems emits one header row per section followed by
 * rows of at most itemsPerRow elements. While building, it records where each section starts and
 * which section each row belongs to, and the SectionIndexer methods read these back. Subclasses
 * choose a view type per row and route rows to createHeaderView or createItemView, which reuse
 * data-bound views.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.ViewOnlineshoppingGridHeaderBinding;
import de.jaltavo.app.databinding.ViewOnlineshoppingListBinding;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.data.partner.PartnerListItem;
import de.jaltavo.core.util.UiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractShopListAdapter extends BaseAdapter implements SectionIndexer {
    final LayoutInflater inflater;
    /**
     * Section titles in map order. getSectionTitles hands out a copy, so callers cannot change
     * this array.
     */
    String[] sectionTitles = new String[]{};
    /**
     * Row position of each section's header, indexed by section.
     */
    final List<Integer> sectionPositions = new ArrayList<>();
    /**
     * Section index of each row, indexed by row position; it holds exactly one entry per row in
     * items.
     */
    final List<Integer> sectionIndexes = new ArrayList<>();
    /**
     * Maximum number of elements placed in one grid row, fixed at construction.
     */
    private final int itemsPerRow;
    List<PartnerListItem> items = new ArrayList<>();
    private int bottomPadding;

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public Object[] getSections() {
        return getSectionTitles();
    }

    AbstractShopListAdapter(Context context) {
        PBApplication.getInstance().getGraph().inject(this);
        inflater = LayoutInflater.from(context);
        bottomPadding = UiUtil.getFabHeightWithMargin(context);
        // now calculate how many items we want to put into one row
        itemsPerRow = UiUtil.calculateGridItemSize(24, 8, 104);
    }

    public void setData(LinkedHashMap<String, List<OnlineShoppingElement>> data) {
        // Null data leaves the rows unchanged. Otherwise both section tables are cleared first,
        // because buildItems appends to them rather than resetting them.
        if ((data != null) && !items.equals(data)) {
            sectionPositions.clear();
            sectionIndexes.clear();
            // Titles keep the map's insertion order, which matches the order in which buildItems
            // walks the keys.
            sectionTitles = data.keySet().toArray(new String[data.size()]);
            items.clear();
            items.addAll(buildItems(data));
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public PartnerListItem getListItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public abstract int getItemType(int position);

    public abstract int getItemTypeCount();

    View createHeaderView(final int position, View convertView, final ViewGroup parent) {
        final ViewOnlineshoppingGridHeaderBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_onlineshopping_grid_header, parent, false);
            binding.setViewModel(PBApplication.getInstance().getGraph().shopGridHeaderViewModel());
        } else {
            binding = DataBindingUtil.bind(convertView);
        }
        binding.getViewModel().setTitle(items.get(position).name);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    View createItemView(final int position, View convertView, final ViewGroup parent) {
        final ViewOnlineshoppingListBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_onlineshopping_list, parent, false);
            binding.setViewModel(PBApplication.getInstance().getGraph().shopListViewModel());
        } else {
            binding = DataBindingUtil.bind(convertView);
        }
        // Passes the row's elements: either the section's own list or a subList view of it when
        // the section was split.
        binding.getViewModel().setItems(items.get(position).elements);
        binding.executePendingBindings();
        // Only the last row gets extra bottom padding. Other rows reset it to zero since a
        // recycled view may have been the last row before.
        if (position == getCount() - 1) {
            binding.gridView.setPadding(0, 0, 0, bottomPadding);
        } else {
            binding.gridView.setPadding(0, 0, 0, 0);
        }
        return binding.getRoot();
    }

    public String[] getSectionTitles() {
        return sectionTitles.clone();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Throws IndexOutOfBoundsException for a section index outside the recorded sections.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int listPosition) {
        return sectionIndexes.get(listPosition);
    }

    @Override
    public int getViewTypeCount() {
        return getItemTypeCount();
    }

    List<PartnerListItem> buildItems(Map<String, List<OnlineShoppingElement>> sections) {
        List<PartnerListItem> result = new ArrayList<>();
        for (final String sectionHeader : sections.keySet()) {

            // basic section preparation without the given elements
            final List<OnlineShoppingElement> elements = sections.get(sectionHeader);
            // The header goes at the current end of result, so its position is result.size()
            // before it is added.
            sectionPositions.add(result.size());
            // The header row belongs to the section just recorded, whose index is the last one in
            // sectionPositions.
            sectionIndexes.add(sectionPositions.size() - 1);
            result.add(new PartnerListItem(sectionHeader, null));
            // A null or empty section yields only its header row.
            if (!(elements == null || elements.isEmpty())) {
                // add all the items of the current section in case it does not exceed the row width for items
                // otherwise add the items to multiple rows in this section
                if (elements.size() < itemsPerRow) {
                    // A section smaller than one row becomes a single row holding the section's
                    // own list.
                    sectionIndexes.add(sectionPositions.size() - 1);
                    result.add(new PartnerListItem(sectionHeader, elements));
                } else {
                    // Steps through the elements in chunks of itemsPerRow. For example, with 3 per
                    // row and 7 elements, i takes 0, 3 and 6, giving sublists 0..3, 3..6 and 6..7,
                    // each tagged with the same section index. Exactly 3 elements also land here,
                    // as one full row.
                    for (int i = 0; i < elements.size(); i += itemsPerRow) {
                        sectionIndexes.add(sectionPositions.size() - 1);
                        // The final chunk is cut at the end of the list instead of at i +
                        // itemsPerRow.
                        if (elements.size() < (i + itemsPerRow)) {
                            result.add(new PartnerListItem(sectionHeader, elements.subList(i, elements.size())));
                        } else {
                            result.add(new PartnerListItem(sectionHeader, elements.subList(i, i + itemsPerRow)));
                        }
                    }
                }
            }
        }
        return result;
    }
}
