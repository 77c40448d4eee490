/*
 * Loads and publishes the two tabs of the online shopping list: tab 0 shows featured shops from
 * FeaturedShopRepository, tab 1 a shop map from PartnerRepository. selectTab is the common path
 * for the tab listener and reloadCurrentTab. It marks loading, stores the tab on the observable,
 * tracks a page view and starts the matching load. The async callbacks write results to the
 * observable only while their tab is still selected. onDestroy calls disposeAll on both
 * repositories.
 */
package de.jaltavo.app.ui.onlineshopping.list;

import android.support.design.widget.TabLayout;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.events.DataLoadedEvent;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * ViewModel for the Online Shopping List page.
 */

public class OnlineShoppingListViewModel extends BaseViewModel<OnlineShoppingListViewModelObservable>
        implements TrackingContext {

    private final FeaturedShopRepository featuredShopRepository;
    private final PartnerRepository partnerRepository;
    private final TrackerDelegate trackerDelegate;
    /**
     * Set by the fragment from its user visible hint and carried in each DataLoadedEvent.
     */
    private boolean refreshing;

    @Inject
    OnlineShoppingListViewModel(PartnerRepository partnerRepository,
                                FeaturedShopRepository featuredShopRepository,
                                TrackerDelegate trackerDelegate) {
        this.featuredShopRepository = featuredShopRepository;
        this.partnerRepository = partnerRepository;
        this.trackerDelegate = trackerDelegate;
    }

    @Override
    public int getOmnitureViewId() {
        // -1 when no tab is selected, otherwise the string resource of the tab title.
        return getObservable().getTitleResId();
    }

    public TabLayout.OnTabSelectedListener createTabListener() {
        // Only a new selection loads; tapping the already selected tab does nothing.
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // noop
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // noop
            }
        };
    }

    /**
     * sets a map of shop elements for the shop list view.
     *
     * @param shopMap map of shop elements.
     */
    private void publishShopMap(LinkedHashMap<String, List<OnlineShoppingElement>> shopMap) {
        getObservable().setShopMap(shopMap);
    }

    /**
     * sets a list of featured shop elements for the featured-shop view.
     *
     * @param previewList list of featured shop elements.
     */
    private void publishFeaturedShops(List<OnlineShoppingElement> previewList) {
        getObservable().setFeaturedShops(previewList);
    }

    public void reloadCurrentTab() {
        // With no tab selected yet (-1), this reaches the default branch and loads the featured
        // tab.
        selectTab(getObservable().getSelectedTab());
    }

    private void selectTab(int tabId) {
        // Runs before the tab is stored, so loading is only turned on when tabId differs from the
        // current tab; reloading the same tab keeps the existing loading state.
        getObservable().setLoadingForTab(true, tabId);
        getObservable().setEmpty(false);
        // Any id other than 1, including -1, is treated as tab 0.
        switch (tabId) {
            case 1:
                getObservable().setSelectedTab(1);
                // Runs after the tab is stored, so the repository gets the new tab's title
                // resource.
                partnerRepository.setMessageRes(getObservable().getTitleResId());
                trackTabView();
                loadShopMap();
                break;
            default:
                getObservable().setSelectedTab(0);
                partnerRepository.setMessageRes(getObservable().getTitleResId());
                trackTabView();
                loadFeaturedShops();
                break;
        }
    }

    private void trackTabView() {
        // Skips tracking when the title is -1; selectTab stores the tab before calling this, so a
        // title exists.
        if (getObservable().getTitleResId() > 0) {
            trackerDelegate.omniturePage(getObservable().getTitleResId()).track();
        }
    }

    private void loadFeaturedShops() {
        featuredShopRepository.loadFeaturedShops(new DisposableSingleObserver<List<OnlineShoppingElement>>() {

            @Override
            public void onSuccess(List<OnlineShoppingElement> onlineShoppingElements) {
                // A result that arrives after the user switched to tab 1 is dropped, so it cannot
                // touch the shop tab's state.
                if (getObservable().getSelectedTab() == 0) {
                    EventBus.getDefault().post(new DataLoadedEvent(isRefreshing()));
                    publishFeaturedShops(onlineShoppingElements);
                    getObservable().setLoading(false);
                    // A null or empty list shows the empty view and hides the content.
                    getObservable().setEmpty(onlineShoppingElements == null || onlineShoppingElements.isEmpty());
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error shows the empty state, again only if this tab is still selected.
                if (getObservable().getSelectedTab() == 0) {
                    getObservable().setLoading(false);
                    getObservable().setEmpty(true);
                }
            }

        });
    }

    private void loadShopMap() {
        partnerRepository.loadOnlineShoppingElements(new DisposableSingleObserver<LinkedHashMap<String, List<OnlineShoppingElement>>>() {

            @Override
            public void onSuccess(LinkedHashMap<String, List<OnlineShoppingElement>> elements) {
                // Mirrors loadFeaturedShops for tab 1: a late map is dropped once tab 0 is
                // selected.
                if (getObservable().getSelectedTab() == 1) {
                    EventBus.getDefault().post(new DataLoadedEvent(isRefreshing()));
                    publishShopMap(elements);
                    getObservable().setLoading(false);
                    getObservable().setEmpty(elements == null || elements.isEmpty());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getObservable().getSelectedTab() == 1) {
                    getObservable().setLoading(false);
                    getObservable().setEmpty(true);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        partnerRepository.disposeAll();
        featuredShopRepository.disposeAll();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
