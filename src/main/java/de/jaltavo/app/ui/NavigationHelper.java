/*
 * Activity helper that handles the debug and filter menu items. The filter item opens
 * CouponFilterActivity unless a BlockActionEvent on the default EventBus has set the blocked flag.
 */
package de.jaltavo.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.ui.couponfilter.CouponFilterActivity;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.ui.helpers.BaseHelper;

public class NavigationHelper extends BaseHelper {

    private boolean blocked = false;

    /**
     * Returns false for every context, so the debug menu item is never reported as handled here.
     */
    public static boolean isDebugMenuEnabled(final Context context) {
        return false;
    }

    @Override
    protected void attachComponent(final Activity activity, final CountrySpecificCoreComponent component) {
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == de.jaltavo.app.R.id.menu_debug_screen) {
            // The debug item returns here without reaching the superclass; every other item,
            // including the filter item, falls through to super.
            return isDebugMenuEnabled(getContext());
        } else if (item != null && item.getItemId() == de.jaltavo.app.R.id.action_filter) {
            if (!blocked)
                startActivity(CouponFilterActivity.createIntent(getActivity()));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered on attach and unregistered on destroy; EventBus keeps the helper reachable
        // until unregister runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(BlockActionEvent event) {
        // The most recent event decides the flag, and the helper starts unblocked until one
        // arrives.
        blocked = event.getBlocked();
    }
}
