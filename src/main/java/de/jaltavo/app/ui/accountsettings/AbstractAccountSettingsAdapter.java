/*
 * RecyclerView adapter that renders a list of AccountItem entries for an account settings screen.
 * Each item's type selects the layout and view holder in onCreateViewHolder, and onBindViewHolder
 * fills that holder from the item at the same position. Activity items open their target from the
 * owning fragment, for a result when a request code is set; when the network is down, they post an
 * offline snackbar event instead. Data rows re-read the card number from the stored user on every
 * bind.
 */
package de.jaltavo.app.ui.accountsettings;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import java.util.List;

import javax.inject.Inject;

public abstract class AbstractAccountSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Fragment fragment;
    /**
     * The list is held by reference, not copied; later changes to it show only after the usual
     * notify calls.
     */
    private final List<AccountItem> accountItems;

    @Inject
    NetworkUtils networkUtils;
    @Inject
    SnackbarEventManager snackbarEventManager;

    public AbstractAccountSettingsAdapter(Fragment fragment, List<AccountItem> accountItems) {
        this.fragment = fragment;
        this.accountItems = accountItems;
        // Injection runs in the constructor, so networkUtils is set before any click can reach it.
        PBApplication.getInstance().getGraph().inject(this);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's int type is also RecyclerView's view type, so the same value reaches
        // onCreateViewHolder and the switch in onBindViewHolder.
        return accountItems.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @AccountItem.ItemType int itemType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (itemType) {
            case AccountItem.ITEM_TYPE_HEADLINE:
                viewHolder = new HeadlineViewHolder(inflater.inflate(R.layout.view_my_account_subheadline, parent, false));
                break;
            case AccountItem.ITEM_TYPE_ACTIVITY:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.view_my_account_item, parent, false));
                break;
            case AccountItem.SWITCH_TYPE_ACTIVITY:
                viewHolder = new SwitchViewHolder(inflater.inflate(R.layout.view_my_account_switch, parent, false));
                break;
            case AccountItem.ITEM_TYPE_DATA:
                viewHolder = new DataViewHolder(inflater.inflate(R.layout.view_my_account_data_simple, parent, false));
                break;
            default:
                // Any type without a case gets an empty spacer row; this includes
                // ITEM_TYPE_WHITE_SPACE, which has no case of its own.
                viewHolder = new WhiteSpaceViewHolder(inflater.inflate(R.layout.view_my_account_whitespace, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The casts rely on onCreateViewHolder having built the holder for the same type. Spacer
        // rows fall through with nothing to bind.
        switch (getItemViewType(position)) {
            case AccountItem.ITEM_TYPE_HEADLINE:
                final HeadlineViewHolder headlineViewHolder = (HeadlineViewHolder) viewHolder;
                headlineViewHolder.headlineView.setText(accountItems.get(position).getTitleRes());
                break;
            case AccountItem.ITEM_TYPE_ACTIVITY:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                bindItemView(itemViewHolder, position);
                break;
            case AccountItem.SWITCH_TYPE_ACTIVITY:
                final SwitchViewHolder switchViewHolder = (SwitchViewHolder) viewHolder;
                // The listener is removed before setChecked; otherwise a recycled holder's old
                // listener would fire for the new item's state.
                switchViewHolder.switchView.setOnCheckedChangeListener(null);
                switchViewHolder.switchView.setChecked(accountItems.get(position).isChecked());
                switchViewHolder.switchView.setOnCheckedChangeListener(accountItems.get(position).getCheckedChangeListener());
                switchViewHolder.switchView.setText(accountItems.get(position).getTitleRes());
                switchViewHolder.switchView.setId(accountItems.get(position).getViewId());
                break;
            case AccountItem.ITEM_TYPE_DATA:
                final DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
                // The card number is fetched on each bind rather than stored in the item.
                dataViewHolder.dataView.refreshCardNumber();
                break;
        }
    }

    private void bindItemView(final ItemViewHolder viewHolder, final int position) {
        final AccountItem item = accountItems.get(position);
        // An item must exist at the position before any of its resources are read.
        Guards.requireNonNull(item);

        viewHolder.titleView.setText(item.getTitleRes());
        viewHolder.titleView.setContentDescription(viewHolder.titleView.getResources().getString(item.getContentDescriptionRes()));

        // Zero, which the factories use for "no icon", clears any drawable that a recycled holder
        // still carries.
        if (item.getIconRes() > 0) {
            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(fragment.getActivity(), item.getIconRes()), null, null, null);
        } else {
            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Items without an activity class get no click handler, which also removes a handler left
        // over from recycling.
        if (item.getActivityClass() == null) {
            viewHolder.container.setOnClickListener(null);
        } else {

            viewHolder.container.setOnClickListener(view -> {
                // Connectivity is checked when the user clicks, not when the row is bound.
                if (networkUtils.isOffline()) {
                    EventBus.getDefault().post(SnackbarEventFactory.offlineError(fragment.getContext()));
                } else {
                    launchItem(item);
                }
            });
        }
    }

    /**
     * A request code above zero starts the activity for a result delivered to the fragment; zero
     * or below starts it plainly. Extras are added to the intent only when the item has them.
     */
    protected void launchItem(AccountItem item) {
        if (item.getRequestCode() > 0) {
            Intent intent = new Intent(fragment.getActivity(), item.getActivityClass());
            if (item.getExtras() != null) {
                intent.putExtras(item.getExtras());
            }
            fragment.startActivityForResult(intent, item.getRequestCode());
        } else {
            Intent intent = new Intent(fragment.getActivity(), item.getActivityClass());
            if (item.getExtras() != null) {
                intent.putExtras(item.getExtras());
            }
            fragment.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return accountItems.size();
    }

    // -- VIEW HOLDER ---------------------------------------
    static class SwitchViewHolder extends RecyclerView.ViewHolder {

        Switch switchView;

        public SwitchViewHolder(final View itemView) {
            super(itemView);
            // Found by id inside the inflated switch row.
            switchView = (Switch) itemView.findViewById(R.id.my_accout_data_switch);
        }
    }

    static class DataViewHolder extends RecyclerView.ViewHolder {

        final SimpleAccountDataView dataView;

        public DataViewHolder(final View itemView) {
            super(itemView);
            dataView = (SimpleAccountDataView) itemView.findViewById(R.id.my_account_data_view);
        }
    }

    static class HeadlineViewHolder extends RecyclerView.ViewHolder {

        final TextView headlineView;

        public HeadlineViewHolder(final View itemView) {
            super(itemView);
            // The root of the headline layout is itself the TextView.
            headlineView = (TextView) itemView;
        }
    }

    static class WhiteSpaceViewHolder extends RecyclerView.ViewHolder {

        public WhiteSpaceViewHolder(final View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView titleView;
        final LinearLayout container;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            // The row root is the clickable container, and the title is a child of it.
            container = (LinearLayout) itemView;
            titleView = (TextView) itemView.findViewById(R.id.my_account_item_title);
        }
    }
}
