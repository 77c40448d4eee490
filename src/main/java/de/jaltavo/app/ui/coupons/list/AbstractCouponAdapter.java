/*
 * Base RecyclerView adapter for the coupon list, with one header row, coupon rows and footer rows.
 * setCoupons fills an ID-keyed ordered map of all coupons, and rebuildVisibleCoupons derives the
 * visible subset from the selected filter codes and the header tab chosen through FilterCallback,
 * counting activated and not-activated coupons for the tab titles. Activation and deactivation
 * requests are kept in per-ID maps that the bind methods read to enable buttons and play the
 * post-activation state. Subclasses supply view types, item IDs and header and footer counts. The
 * filter callback must be set before coupons or filters are applied, because rebuilding the list
 * and creating the header read it without a null check.
 */
package de.jaltavo.app.ui.coupons.list;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.couponfilter.CouponFilterItem;
import de.jaltavo.app.ui.coupons.CouponFilterIndicatorView;
import de.jaltavo.app.ui.coupons.CouponView;
import de.jaltavo.core.data.coupon.Coupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.map.ListOrderedMap;

public abstract class AbstractCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    View footerView;
    /**
     * Every coupon from the last setCoupons call, keyed by coupon ID in list order; keys are
     * unique, so a repeated ID keeps one entry.
     */
    private final ListOrderedMap<String, Coupon> allCoupons = new ListOrderedMap<>();
    /**
     * Subset of allCoupons that passes the filters and the current tab, in the same order; visible
     * index i is shown at adapter position i + 1, after the header.
     */
    private final ListOrderedMap<String, Coupon> visibleCoupons = new ListOrderedMap<>();
    /**
     * Coupon ID to the last request: true after activateCoupon, false after deactivateCoupon. A
     * true entry disables the coupon's button.
     */
    private final Map<String, Boolean> activationStates = new HashMap<>();
    /**
     * Coupon ID to a flag that is true until the post-activation view has been shown once in its
     * first form; cleared when the visible list changes.
     */
    private final Map<String, Boolean> pendingActivations = new HashMap<>();
    private final Set<String> filterKeys = new HashSet<>();
    private final List<String> selectedFilters = new ArrayList<>();
    final Context context;
    private final Runnable resetAction;
    private final Runnable clickAction;
    private FilterCallback filterCallback;
    private RecyclerView recyclerView;
    /**
     * Highest position that has already faded in; -1 lets every row animate again after a reset.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Both counts cover all non-redeemed coupons that match the filters, whatever tab is selected.
     */
    private int notActivatedCount;
    private int activatedCount;

    AbstractCouponAdapter(Activity context, Runnable resetAction, Runnable clickAction) {
        this.context = context;
        this.resetAction = resetAction;
        this.clickAction = clickAction;
        // Stable IDs come from computeItemId, so it must return a distinct, unchanging ID per row.
        setHasStableIds(true);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    abstract int computeViewType(int position);
    abstract long computeItemId(int position);
    abstract void onCouponsFiltered(ListOrderedMap<String, Coupon> visibleCoupons, Set<String> filterKeys);
    abstract int getHeaderCount();
    abstract int getFooterCount();

    final boolean isAllEmpty() {
        return allCoupons.isEmpty();
    }

    final boolean isVisibleEmpty() {
        return visibleCoupons.isEmpty();
    }

    final boolean isCountEmpty() {
        return activatedCount == 0 && notActivatedCount == 0;
    }

    final void setFooterVisible(boolean show) {
        if (footerView != null) {
            footerView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void applyFilters(List<CouponFilterItem> newFilters) {
        // While a RecyclerView is attached and computing a layout, the call is dropped, not
        // deferred.
        if (recyclerView == null || !recyclerView.isComputingLayout()) {
            // A new filter set restarts the fade-in from the top and replaces the old filter state
            // completely.
            lastAnimatedPosition = -1;
            filterKeys.clear();
            selectedFilters.clear();

            for (CouponFilterItem filter : newFilters) {
                selectedFilters.add(filter.getName());
                // Filter codes are merged into one set; a coupon needs to share just one code with
                // it to stay visible.
                filterKeys.addAll(filter.getCodes());
            }

            rebuildVisibleCoupons();
            notifyDataSetChanged();
        }
    }

    final List<String> getSelectedFilters() {
        // Read-only view backed by the live list, so it reflects later applyFilters calls.
        return Collections.unmodifiableList(selectedFilters);
    }

    void refreshHeader() {
        // Position 0 is the header row, which shows the tab counts and the filter indicator.
        notifyItemChanged(0);
    }

    final FilterCallback getFilterCallback() {
        return filterCallback;
    }

    final void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    ListOrderedMap<String, Coupon> getVisibleCoupons() {
        return visibleCoupons;
    }

    public final void setCoupons(List<Coupon> coupons) {
        allCoupons.clear();
        for (Coupon coupon : coupons) {
            allCoupons.put(coupon.getCouponID(), coupon);
        }
        // Copied before the rebuild, because rebuildVisibleCoupons clears and refills the same
        // map.
        List<String> previousKeys = new ArrayList<>(visibleCoupons.keyList());
        rebuildVisibleCoupons();
        List<String> newKeys = visibleCoupons.keyList();
        // Example: if coupons 10 and 11 stay visible in that order and nothing awaits a
        // post-activation view, only the header is redrawn to refresh its counts; any change in
        // the order or membership of visible keys redraws everything.
        if (previousKeys.equals(newKeys) && pendingActivations.isEmpty()) {
            refreshHeader();
        } else {
            pendingActivations.clear();
            lastAnimatedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public final boolean updateCoupon(Coupon updatedCoupon) {
        boolean result = false;
        int indexInMap = allCoupons.indexOf(updatedCoupon.getCouponID());
        if (indexInMap != -1) {
            // Removing and re-inserting at the same index keeps the coupon's place in the ordered
            // map instead of moving it to the end.
            allCoupons.remove(indexInMap);
            allCoupons.put(indexInMap, updatedCoupon.getCouponID(), updatedCoupon);
            int indexInList = visibleCoupons.indexOf(updatedCoupon.getCouponID());
            if (indexInList != -1) {
                //update the internal map
                visibleCoupons.remove(indexInList);
                visibleCoupons.put(indexInList, updatedCoupon.getCouponID(), updatedCoupon);
                // The + 1 accounts for the header row; the method returns true only when the
                // coupon is currently visible, even though allCoupons is updated either way.
                notifyItemChanged(indexInList + 1);
                result = true;
            }
        }
        return result;
    }

    public final boolean removeCoupon(Coupon couponToRemove) {
        boolean result = false;
        int indexInMap = allCoupons.indexOf(couponToRemove.getCouponID());
        if (indexInMap != -1) {
            allCoupons.remove(indexInMap);
            int indexInList = visibleCoupons.indexOf(couponToRemove.getCouponID());
            if (indexInList != -1) {
                // Visibility and tab counts are not recomputed here; the row is simply taken out
                // of the visible map and its position.
                visibleCoupons.remove(indexInList);
                notifyItemRemoved(indexInList + 1);
                result = true;
            }
        }
        return result;
    }

    final boolean deactivateCoupon(Coupon coupon) {
        boolean result = false;
        if (allCoupons.indexOf(coupon.getCouponID()) != -1) {
            // Recorded for any known coupon, even a hidden one, so the state is in place when it
            // becomes visible again.
            activationStates.put(coupon.getCouponID(), false);
            int index = visibleCoupons.indexOf(coupon.getCouponID());
            if (index != -1) {
                if (coupon.isActivated()) {
                    // A coupon that is already activated is queued so its next bind plays the
                    // post-activation view with its second flag set.
                    pendingActivations.put(coupon.getCouponID(), true);
                }
                // Positions are offset by getHeaderCount, which must match the header rows the
                // subclass lays out.
                notifyItemChanged(getHeaderCount() + index);
                result = true;
            }
        }
        return result;
    }

    final boolean activateCoupon(Coupon coupon) {
        boolean result = false;
        if (allCoupons.indexOf(coupon.getCouponID()) != -1) {
            activationStates.put(coupon.getCouponID(), true);
            int index = visibleCoupons.indexOf(coupon.getCouponID());
            if (index != -1) {
                notifyItemChanged(getHeaderCount() + index);
                result = true;
            }
        }
        return result;
    }

    final void bindCoupon(CouponViewHolder holder, Coupon coupon, int position) {
        holder.couponView.setCoupon(coupon, 0);
        // A missing entry counts as no pending activation, so the button stays enabled.
        boolean activationPending = activationStates.containsKey(coupon.getCouponID()) && activationStates.get(coupon.getCouponID());
        holder.couponView.setButtonEnabled(!activationPending);
        holder.couponView.enableActivationAnimation(activationStates.containsKey(coupon.getCouponID()) && activationStates.get(coupon.getCouponID()));
        updateActivationState(holder.couponView, coupon);
        animateItemIn(holder.itemView, position);
    }


    /**
     * Example for a coupon that is no longer activatable: with its entry true it shows
     * handlePostActivated(true, true) and the entry flips to false, so later binds show
     * handlePostActivated(true, false). Coupons without an entry, or still activatable, show
     * (false, false).
     */
    private void updateActivationState(CouponView couponView, Coupon coupon) {
        if (pendingActivations.containsKey(coupon.getCouponID()) && !coupon.isActivatable()) {
            if (pendingActivations.get(coupon.getCouponID()) && !coupon.isActivatable()) {
                couponView.handlePostActivated(true, true);
                pendingActivations.put(coupon.getCouponID(), false);
            } else {
                couponView.handlePostActivated(true, false);
            }
        } else {
            couponView.handlePostActivated(false, false);
        }
    }

    final void bindHeader(CouponHeaderViewHolder holder) {
        holder.notActivatedTab.setText(formatTabTitle(
                R.string.ecoupons_tab_notactivated,
                R.string.ecoupons_tab_notactivated_amount,
                notActivatedCount));
        holder.activatedTab.setText(formatTabTitle(
                R.string.ecoupons_tab_activated,
                R.string.ecoupons_tab_activated_amount,
                activatedCount));
        holder.filterIndicator.setFilters(selectedFilters);
        // Without a callback, the not-activated tab is selected by default.
        if (filterCallback != null ? filterCallback.isShowingNotActivated() : true) {
            holder.notActivatedTab.select();
        } else {
            holder.activatedTab.select();
        }
    }

    private String formatTabTitle(@StringRes int titleResId, @StringRes int amountResId, int amount) {
        // Joins the tab title and the formatted amount with one space, e.g. the title text, then
        // the amount string filled with 3.
        return String.format("%s %s",
                context.getString(titleResId),
                String.format(context.getString(amountResId), amount));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops a running fade-in so a reused view does not carry it into its new row.
        holder.itemView.clearAnimation();
    }

    private void animateItemIn(View view, int position) {
        // Only rows below the furthest one already animated fade in, so scrolling back up does not
        // replay the animation.
        if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            anim.setStartTime(100);
            anim.setDuration(500);
            view.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Header rows are not added here; a subclass's footer count must cover every non-coupon
        // row.
        return visibleCoupons.size() + getFooterCount();
    }

    final int getAllItemCount() {
        return allCoupons.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        return computeViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return computeItemId(position);
    }

    private void rebuildVisibleCoupons() {
        visibleCoupons.clear();
        activatedCount = 0;
        notActivatedCount = 0;
        for (Coupon coupon : allCoupons.valueList()) {
            Set<String> matchingFilterKeys = new HashSet<>(filterKeys);
            matchingFilterKeys.retainAll(coupon.getFilterKeys());

            // A redeemed coupon is always hidden; with filters set, a coupon sharing no code with
            // them is hidden too. With no filters, every non-redeemed coupon passes.
            if (coupon.isRedeemed() || (matchingFilterKeys.isEmpty() && !filterKeys.isEmpty())) {
                continue;
            }

            // Activatable coupons are counted as not activated and listed only on that tab; all
            // others go to the activated tab.
            if (coupon.isActivatable()) {
                notActivatedCount++;
                // Dereferenced without a null check, so setFilterCallback must be called before
                // setCoupons or applyFilters.
                if (filterCallback.isShowingNotActivated()) {
                    visibleCoupons.put(coupon.getCouponID(), coupon);
                }
            } else {
                activatedCount++;
                if (!filterCallback.isShowingNotActivated()) {
                    visibleCoupons.put(coupon.getCouponID(), coupon);
                }
            }
        }
        onCouponsFiltered(visibleCoupons, filterKeys);
    }

    class CouponHeaderViewHolder extends RecyclerView.ViewHolder {
        TabLayout.Tab notActivatedTab;
        TabLayout.Tab activatedTab;
        CouponFilterIndicatorView filterIndicator;

        /**
         * The parameter is used only by the tab listener, with a null check, while the initial tab
         * selection reads the outer field directly and needs it set.
         */
        CouponHeaderViewHolder(final FilterCallback filterCallback, View view) {
            super(view);
            TabLayout tabLayout = view.findViewById(R.id.coupons_header_tabs);
            notActivatedTab = tabLayout.newTab();
            // The tag says whether a tab is the not-activated one; onTabSelected passes it back as
            // a boolean.
            notActivatedTab.setTag(true);
            notActivatedTab.setContentDescription(R.string.ecoupons_tab_notactivated);
            activatedTab = tabLayout.newTab();
            activatedTab.setTag(false);
            activatedTab.setContentDescription(R.string.ecoupons_tab_activated);
            // Exactly one of the two tabs is added as selected, matching the callback's current
            // state.
            tabLayout.addTab(notActivatedTab, 0, AbstractCouponAdapter.this.filterCallback.isShowingNotActivated());
            tabLayout.addTab(activatedTab, 1, !AbstractCouponAdapter.this.filterCallback.isShowingNotActivated());
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (filterCallback != null) {
                        filterCallback.onTabSelected((boolean) tab.getTag());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            filterIndicator = view.findViewById(R.id.coupons_filter_indicator);
            filterIndicator.setOnResetAction(resetAction);
            filterIndicator.setOnClickAction(clickAction);
        }
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final CouponView couponView;

        CouponViewHolder(View view) {
            super(view);
            couponView = view.findViewById(R.id.coupon_item);
        }
    }

    static class CouponFooterViewHolder extends RecyclerView.ViewHolder {
        CouponFooterViewHolder(View view) {
            super(view);
        }
    }

    interface FilterCallback {
        void onTabSelected(boolean notActivated);
        boolean isShowingNotActivated();
    }

    private interface EmptyStateCallback {
    }
}
