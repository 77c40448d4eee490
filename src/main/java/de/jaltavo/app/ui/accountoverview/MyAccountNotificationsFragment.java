/*
 * Shows the notification permissions by binding the layout to MyAccountNotificationViewModel, and
 * saves them from the options menu. Subscriptions are loaded when the view is created and again on
 * reload and login events. Every observable property change invalidates the options menu, so
 * onCreateOptionsMenu runs again and shows the save item only while getPermissionsVisibility is
 * VISIBLE.
 */
package de.jaltavo.app.ui.accountoverview;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.MyAccountNotificationsFragmentBinding;
import de.jaltavo.app.ui.BaseMvvmFragment;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;

public class MyAccountNotificationsFragment extends BaseMvvmFragment<MyAccountNotificationViewModel> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        MyAccountNotificationsFragmentBinding binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().loadSubscriptions();
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_account_notifications_fragment;
    }

    @Override
    protected void injectGraph(PBGraph component) {
        component.inject(this);
    }

    @Override
    public void onEvent(ReloadViewEvent event) {
        getViewModel().loadSubscriptions();
    }

    /**
     * Not an override; EventBus finds it by the onEvent name and the LoginConfirmedEvent parameter
     * type.
     */
    public void onEvent(LoginConfirmedEvent event) {
        getViewModel().loadSubscriptions();
    }

    @Override
    protected void onPropertyChanged(Observable sender, int propertyId) {
        // Rebuilds the menu for any property id, not only the visibility ones.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public int getOmnitureViewId() {
        return getViewModel().getViewId();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_change_data, menu);
        // The save item is hidden while loading or when no permissions are present.
        menu.findItem(R.id.action_save).setVisible(getViewModel().getObservable().getPermissionsVisibility() == View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.action_save) {
            getViewModel().save();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
