/*
 * Hosts the two-tab online shopping list and forwards its lifecycle to
 * OnlineShoppingListViewModel. Deep-link bundles choose the selected tab on the view model's
 * observable. They come from the fragment arguments in onActivityCreated and from refresh(Bundle).
 * handleDeepLink also sets shouldRefresh, which loadContent reads to either reload the current tab
 * or skip one reload. setUserVisibleHint copies visibility into the view model's refreshing flag,
 * and that flag later goes into the DataLoadedEvent the view model posts.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.FragmentOnlineshoppingListBinding;
import de.jaltavo.app.deeplinks.DeepLinkConstants;
import de.jaltavo.app.ui.BaseMvvmPagerFragment;
import de.jaltavo.app.ui.main.Refreshable;
import de.jaltavo.core.events.ReloadViewEvent;

/**
 * Container Fragment for Online Shopping
 */

public abstract class AbstractOnlineShoppingListFragment extends BaseMvvmPagerFragment<OnlineShoppingListViewModel> implements Refreshable {

    private FragmentOnlineshoppingListBinding binding;
    /**
     * Starts true, so the first loadContent reloads. When handleDeepLink finds an old tab id it
     * sets this false, and the next loadContent then skips the reload once and resets it to true.
     */
    private boolean shouldRefresh = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_onlineshopping_list;
    }

    @Override
    protected abstract void injectGraph(PBGraph pbGraph);


    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Arguments are handled as bundle type 0, so a non-featurelist link selects tab 1 and
        // still lets the content reload.
        handleDeepLink(getArguments(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the caller adds the returned root view to the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void loadContent() {
        if (shouldRefresh) {
            getViewModel().reloadCurrentTab();
        } else {
            shouldRefresh = true;
        }
    }

    @Override
    protected void onPropertyChanged(Observable sender, int propertyId) {
    }

    @StringRes
    @Override
    public int getOmnitureViewId() {
        return getViewModel().getOmnitureViewId();
    }

    @Override
    public void onEvent(ReloadViewEvent event) {
        // Fragments not visible to the user ignore the reload event.
        if (getUserVisibleHint()) {
            loadContent();
        }
    }

    @Override
    public void refresh(Bundle bundle) {
        handleDeepLink(bundle, 1);
    }

    @Override
    protected void trackOmnitureView() {
        // noop
    }

    /**
     * bundleType is 0 for the bundle handled in onActivityCreated(Bundle) and 1 for refresh(Bundle). A null
     * bundle, or one without the URI key, changes neither the tab nor shouldRefresh.
     */
    private void handleDeepLink(Bundle bundle, @BundleType int bundleType) {
        if (bundle != null && bundle.containsKey(DeepLinkConstants.KEY_DEEPLINK_URI)) {
            boolean hasOldTabId;
            Uri uri = bundle.getParcelable(DeepLinkConstants.KEY_DEEPLINK_URI);
            // any deep link path other than "featurelist" selects tab 1
            if (uri != null && uri.getPathSegments() != null && !uri.getPathSegments().isEmpty() &&
                    !uri.getPathSegments().get(0).equalsIgnoreCase("featurelist")) {
                // Example: a link with path "shops" selects tab 1. From the arguments (type 0)
                // hasOldTabId is false, so content reloads; from refresh (type 1) it is true, so
                // the next loadContent skips the reload.
                hasOldTabId = bundleType != 0;
                getViewModel().getObservable().setSelectedTab(1);
            } else {
                // For a featurelist or pathless link, -1 means no tab was chosen yet, so the first
                // selection still refreshes.
                hasOldTabId = getViewModel().getObservable().getSelectedTab() != -1;
                getViewModel().getObservable().setSelectedTab(0);
            }
            // we should not refresh the content if we have an old tabid
            shouldRefresh = !hasOldTabId;

        }
    }

    @Override
    public void setUserVisibleHint(boolean flag) {
        super.setUserVisibleHint(flag);
        // The view model passes this flag into each DataLoadedEvent it posts.
        getViewModel().setRefreshing(flag);
    }
}
