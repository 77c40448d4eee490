/*
 * Concrete coupon adapter with a single header row at position 0, a footer at the last position
 * and coupon rows in between. getCoupon maps an adapter position to the visible map, view types
 * and stable IDs follow from the position, and holders are bound through the base class's
 * bindHeader and bindCoupon.
 */
package de.jaltavo.app.ui.coupons.list;

import android.app.Activity;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.Coupon;

import java.util.Set;

import org.apache.commons.collections4.map.ListOrderedMap;

public class CouponAdapter extends AbstractCouponAdapter {

    CouponAdapter(Activity context, Runnable resetAction, Runnable clickAction) {
        super(context, resetAction, clickAction);
    }

    @Override
    int getFooterCount() {
        // Returns 2 because getItemCount adds only this number to the visible coupons, so it must
        // cover both the header row and the footer row.
        return 2;
    }

    @Override
    int computeViewType(int position) {
        if (position == 0) {
            return ItemViewType.HEADER;
        } else if (position == getItemCount() - 1) {
            return ItemViewType.FOOTER;
        } else {
            return ItemViewType.ITEM;
        }
    }

    @Override
    long computeItemId(int position) {
        long id;
        if (getItemViewType(position) == ItemViewType.HEADER) {
            // Header and footer use fixed IDs that differ from each other.
            id = 2147483646L;
        } else if (getItemViewType(position) == ItemViewType.FOOTER) {
            id = 2147483645L;
        } else {
            Coupon coupon = getCoupon(position);
            // Coupon IDs must be numeric strings, because a non-numeric ID makes Long.parseLong
            // throw; a blank ID or a missing coupon gives -1.
            id = coupon != null && !StringUtils.isBlank(coupon.getCouponID()) ? Long.parseLong(coupon.getCouponID()) : -1;
        }
        return id;
    }

    @Override
    int getHeaderCount() {
        return 1;
    }

    private Coupon getCoupon(int position) {
        // Position p maps to visible index p - 1. With 3 coupons, positions 1 to 3 return coupons,
        // while position 0 and footer position 4 (4 > 3) return null.
        return getVisibleCoupons().size() == 0 || position == 0 || position > getVisibleCoupons().size() ? null : getVisibleCoupons().getValue(position - 1);
    }

    @Override
    void onCouponsFiltered(ListOrderedMap<String, Coupon> visibleCoupons, Set<String> filterKeys) {
        // nothing
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        if (viewType == ItemViewType.ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.coupon_item, parent, false);
            result = new CouponViewHolder(view);
        } else if (viewType == ItemViewType.HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_coupons_header, parent, false);
            result = new CouponHeaderViewHolder(getFilterCallback(), view);
        } else if (viewType == ItemViewType.FOOTER) {
            // Kept in the base class field so setFooterVisible can later show or hide it.
            footerView = LayoutInflater.from(context).inflate(R.layout.view_coupons_footer, parent, false);
            result = new CouponFooterViewHolder(footerView);
        } else {
            throw new IllegalStateException("unknown viewType " + viewType);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Coupon coupon = getCoupon(position);
        // Footer holders and coupon rows without a coupon are left unbound.
        if (coupon != null && holder instanceof CouponViewHolder) {
            bindCoupon((CouponViewHolder) holder, coupon, position);
        } else if (holder instanceof CouponHeaderViewHolder) {
            bindHeader((CouponHeaderViewHolder) holder);
        }
    }

    @IntDef({ItemViewType.ITEM, ItemViewType.HEADER, ItemViewType.FOOTER})
    protected @interface ItemViewType {
        int ITEM = 0, HEADER = 1, FOOTER = 2;
    }
}
