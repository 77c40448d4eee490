/*
 * Shows the user's feed of tiles inside a pull-to-refresh layout and keeps an empty view in step
 * with how many tiles are on screen. Each reload goes through loadFeed: it gets the user's token,
 * loads tiles from FeedManager, passes them through PermissionManager, and hands the result to
 * FeedLayout.setTiles. loadContent and ReloadViewEvent load without forcing the network; a swipe
 * or a PlaceChangedEvent while visible forces it. TileEvents coming from the tiles either delete a
 * tile, whose end of animation calls back into animationEnd, or are turned into tracking calls.
 */
package de.jaltavo.app.ui.feed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BasePagerFragment;
import de.jaltavo.app.ui.coupons.CouponActivatedEvent;
import de.jaltavo.app.ui.main.RefreshMainScreenDataEvent;
import de.jaltavo.app.ui.widget.EmptyView;
import de.jaltavo.core.data.coupon.events.ForceCouponActivationEvent;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.permission.PermissionManager;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.DataLoadedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.PlaceChangedEvent;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.adjust.AdjustEventType;
import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;
import de.jaltavo.core.ui.animation.AnimationListener;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationDialogFragment;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class FeedFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, AnimationListener {

    @Inject FeedManager feedManager;
    @Inject TeaserManager teaserManager;
    @Inject PermissionManager permissionManager;
    @Inject TileVisibilityTrackingHelper tileVisibilityTrackingHelper;
    @Inject Provider<ErrorCommand> errorCommandProvider;
    @Inject GsonParser gsonParser;
    @Inject UserManager userManager;
    @Inject LogoutSubject logoutSubject;

    /**
     * Toggled from four places: the start of every load, a failed load, a load that finishes with
     * no tiles, and the end of a tile removal animation.
     */
    protected EmptyView emptyView;

    private SwipeRefreshLayout refreshLayout;
    private FeedLayout feedLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected void injectGraph(final PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_feed_overview;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Called by FeedLayout once a removed tile's exit animation has finished, so removing the last
     * tile reveals the empty view.
     */
    @Override
    public void animationEnd() {
        if (feedLayout.getChildCount() == 0) {
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
        }
    }

    protected void initViews(final View view) {
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ve_feed_refresh_layout);
        // This fragment is the refresh listener, so a swipe lands in onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(UiUtil.getPrimaryColor(getContext()));

        feedLayout = (FeedLayout) view.findViewById(R.id.ve_feed_container);
        // Lets FeedLayout report finished removals back to animationEnd.
        feedLayout.setAnimationListener(this);
    }

    @Override
    public void onRefresh() {
        // Other listeners of this event refresh their data in the same gesture, and the reload is
        // tracked as manual before the feed is fetched from the network.
        EventBus.getDefault().post(new RefreshMainScreenDataEvent());
        tileVisibilityTrackingHelper.trackManualReload(tracker);
        loadFeed(true);
    }

    private void loadFeed(boolean forceNetwork) {
        // When the cached user context under this key reports a change, the load is also tracked
        // as an automatic reload.
        if (userContextManager.createCaching("FEED_USER_CONTEXT_VALUE").hasChanged()) {
            tileVisibilityTrackingHelper.trackAutomaticReload(tracker);
        }

        // The empty view is hidden and the spinner shown before the request starts;
        // doAfterTerminate turns the spinner off again whether the load succeeded, failed or came
        // back empty.
        setEmptyViewVisible(false);
        refreshLayout.setRefreshing(true);

        try {
            final User user = userManager.getUser();
            // The subscription is handed to addDisposable and is not kept here. The tiles that
            // setupPermissions passes on are what reaches subscribe.
            addDisposable(feedManager.loadFeed(user.getToken(), forceNetwork)
                .compose(Transformers.maybeTransformer())
                .flatMap(tiles -> permissionManager.setupPermissions(getActivity(), tiles).toMaybe())
                .doAfterTerminate(() -> {
                    refreshLayout.setRefreshing(false);
                    // Tells listeners loading has ended and whether this page is the one the user
                    // can see.
                    EventBus.getDefault().post(new DataLoadedEvent(getUserVisibleHint()));
                })
                .subscribe(tiles -> {
                    // Tiles are counted before they are shown; setTiles skips the rebuild when the
                    // new list holds the same tiles as the current one.
                    teaserManager.countKnownTiles(tiles);
                    feedLayout.setTiles(tiles);
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(final Throwable t) {
                        Timber.d(t, "Timber error:");
                        // On error, keep already shown tiles and show the empty view only if there
                        // are none. Continue hands the error on to the ErrorCommand from
                        // createErrorCommand().
                        if (feedLayout.getChildCount() == 0) {
                            setEmptyViewVisible(true);
                        } else {
                            setEmptyViewVisible(false);
                        }
                        return Result.Continue;
                    }
                }.setNext(createErrorCommand()), () -> setEmptyViewVisible(true))
            );
        } catch (UserMissingException e) {
            // Without a user there is no token to load with, so the user is logged out instead.
            logoutSubject.logout();
        }
    }

    private void setEmptyViewVisible(final boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A new ErrorCommand from the provider on each call, tagged with this screen's tracking id.
     */
    public ErrorCommand createErrorCommand() {
        return errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId());
    }

    /**
     * Handler methods named onEvent follow the greenrobot EventBus convention. A delete removes
     * the tile from the layout with an animation and from FeedManager; the two click types differ
     * only in the tracking key passed on.
     */
    public void onEvent(TileEvent tileEvent) {
        switch (tileEvent.getType()) {
            case TileEvent.DELETE_TILE_EVENT:
                feedLayout.removeTile(tileEvent.getItem());
                feedManager.removeTile(tileEvent.getItem());
                break;
            case TileEvent.PRIMARY_CLICK_EVENT:
                trackTileClick(tileEvent, R.string.adb_tileclickprimary);
                break;
            case TileEvent.SECONDARY_CLICK_EVENT:
                trackTileClick(tileEvent, R.string.adb_tileclicksecondary);
                break;
            case TileEvent.COUPON_ACTIVATE_EVENT:
                trackCouponActivation(tileEvent);
                break;
            default:
                break;
        }
    }

    public void onEvent(ForceCouponActivationEvent event) {
        // Only the page the user can see shows the dialog, so pages hidden in the pager don't each
        // open one.
        if (getUserVisibleHint()) {
            ForceCouponActivationDialogFragment.newInstance(event.getCoupon()).show(getActivity().getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        removeStickyCouponEvent();
        tileVisibilityTrackingHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        tileVisibilityTrackingHelper.pause();
    }

    @Override
    public void loadContent() {
        loadFeed(false);
    }

    private void removeStickyCouponEvent() {
        // Only the page the user can see drops the sticky CouponActivatedEvent.
        if (getUserVisibleHint()) {
            final EventBus eventBus = EventBus.getDefault();
            final CouponActivatedEvent stickyEvent = eventBus.getStickyEvent(CouponActivatedEvent.class);
            if (stickyEvent != null) {
                eventBus.removeStickyEvent(stickyEvent);
            }
        }
    }

    @Override
    public void onEvent(ReloadViewEvent reloadViewEvent) {
        loadFeed(false);
    }

    private void trackTileClick(TileEvent tileEvent, int omnitureActionKey) {
        final TileItem tileItem = tileEvent.getItem();
        // The rank is the tile's 0-based index in FeedLayout plus one, so the third tile is sent
        // as "3"; a tile not in the list gives -1 + 1, sent as "0".
        final TrackerDelegate.OmnitureActionTrackingRequestBuilder trackingRequest =
            tracker.omnitureAction(omnitureActionKey)
                .setViewId(getOmnitureViewId())
                .withParams(
                    "product.tileeffectiverank", String.valueOf(feedLayout.getTileIndex(tileItem) + 1),
                    "product.tilecategory", tileItem.getTileCategoryShortName(),
                    "product.tiletype", tileItem.getTileTypeShortName()
                );

        // "treatmentID" wins over "adCampaignID"; if the event holds neither, the click is still
        // tracked, just without a treatment id.
        String treatmentId = tileEvent.getParam("treatmentID");
        if (treatmentId == null) {
            treatmentId = tileEvent.getParam("adCampaignID");
        }

        if (treatmentId != null) {
            trackingRequest.withString("product.tiletreatmentid", treatmentId);
        } else {
            Timber.d("Missing treatmentId in TileEvent");
        }
        trackingRequest.track();
    }

    private void trackCouponActivation(TileEvent tileEvent) {
        // Values come straight from the event's params; a key the event lacks gives null here. The
        // same activation is then also sent as an Adjust event.
        tracker.omnitureAction(R.string.adb_couponactivation)
            .setViewId(getOmnitureViewId())
            .withParams(
                "product.couponid", tileEvent.getParam("couponId"),
                "product.couponpartner", tileEvent.getParam("couponPartner"),
                "product.couponacceptancetype", tileEvent.getParam("acceptanceType")
            ).track();

        tracker.adjustAction(AdjustEventType.COUPON_ACTIVATION).track();
    }

    public void onEvent(PlaceChangedEvent placeChangedEvent) {
        // Place changes only reload the feed while this fragment is visible, and then from the
        // network.
        if (isVisible())
            loadFeed(true);
    }

    @Override
    public void onDestroyView() {
        // Teaser images are cleared before the base class tears the view down.
        if (feedLayout.getChildCount() > 0) {
            feedLayout.stopTileAnimations();
        }
        super.onDestroyView();
    }
}
