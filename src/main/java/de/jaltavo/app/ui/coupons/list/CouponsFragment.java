/*
 * Shows the user's coupons in a swipe-to-refresh list with two tabs, chosen by showNotActivated,
 * and lets the user filter them, activate them and open them. Lifecycle calls, pull-to-refresh,
 * tab switches and EventBus events all lead into loadCoupons. loadCoupons fetches from
 * CouponManager, applies any partner filter from a deep link, reports the coupons as viewed and
 * hands them to the adapter, after which updateEmptyState picks the empty-state texts. Coupon
 * clicks, activation results, the forced-activation dialog, filter changes and action blocking
 * arrive as EventBus events. restoreState reads adapter counts, so an adapter must exist before it
 * runs, and the subscriptions in disposables are cleared on pause or when the fragment is hidden.
 */
package de.jaltavo.app.ui.coupons.list;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.DeepLinkConstants;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.ui.BasePagerFragment;
import de.jaltavo.app.ui.BlockActionEvent;
import de.jaltavo.app.ui.couponfilter.CouponFilterActivity;
import de.jaltavo.app.ui.couponfilter.CouponFilterItem;
import de.jaltavo.app.ui.couponfilter.service.CouponFilterChangedEvent;
import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.app.ui.coupons.CouponActivatedEvent;
import de.jaltavo.app.ui.coupons.CouponBehaviour;
import de.jaltavo.app.ui.coupons.detail.CouponDetailActivity;
import de.jaltavo.app.ui.coupons.di.CouponModule;
import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.app.ui.main.Refreshable;
import de.jaltavo.app.ui.widget.EmptyView;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.coupon.converters.AcceptanceTypeConverter;
import de.jaltavo.core.data.coupon.events.ForceCouponActivationEvent;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.DataLoadedEvent;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.adjust.AdjustEventType;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationButtonClickedEvent;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationDialogFragment;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UiUtil;
import de.jaltavo.core.util.UrlReplaceManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Pager page holding the coupon list; it is also the refresh listener for the swipe layout, the
 * adapter's filter callback and a Refreshable target.
 */
public class CouponsFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, AbstractCouponAdapter.FilterCallback, Refreshable {

    @Inject
    CouponManager couponManager;
    @Inject
    SetCouponViewedManager setCouponViewedManager;
    @Inject
    Provider<ErrorCommand> errorCommandProvider;
    @Inject
    CouponFilterService couponFilterService;
    @Inject
    UrlReplaceManager urlReplaceManager;
    @Inject
    LogoutSubject logoutSubject;
    @Inject
    UserManager userManager;
    @Inject
    PlaceholderHelper placeholderHelper;
    @Inject
    CouponHelpingHandsManager helpingHandsManager;
    @Inject
    TransformersInjectable transformers;

    /**
     * True selects the not-activated tab and false the activated one. It picks the tracking view
     * id, the empty-state texts and image, and it is saved under "active_filter".
     */
    private boolean showNotActivated = true;
    /**
     * Mirrors the last BlockActionEvent. loadCoupons posts true when a load starts and false when
     * it ends, and while it is true the adapter's open-filter callback does nothing.
     */
    private boolean actionBlocked = false;

    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyView emptyView;
    private CouponAdapter couponAdapter;
    private CouponBehaviour couponBehaviour;
    /**
     * Partner codes taken from the "partners" query of a filter deep link.
     * applyPendingPartnerFilter always sets it back to null, so the codes are applied at most
     * once.
     */
    private List<String> pendingPartners;
    /**
     * Holds only the helping-hands subscription. onPause and setUserVisibleHint(false) call
     * clear(), which disposes the subscription but keeps the container usable for the next
     * loadContent.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TapTargetView helpingHandsView;
    /**
     * Set when a coupon card opens the detail screen, so the next loadContent only tracks the page
     * view and keeps the current list.
     */
    private boolean pendingReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with dispose() in onDestroy().
        couponBehaviour = new CouponBehaviour(getContext(), tracker, urlReplaceManager, placeholderHelper);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.createCouponComponent(new CouponModule()).injectCouponsFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky events posted while this page was not visible, for example the
        // CouponActivatedEvent from activateCoupon, are handled here once the page shows again.
        checkStickyCouponFilterChanged();
        checkStickyCouponActivated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (couponBehaviour != null) {
            couponBehaviour.dispose();
        }
    }

    @Override
    public void loadContent() {
        // Example: tapping a card sets pendingReload, and returning calls loadContent, which
        // clears the flag and only tracks the view. The call after that loads coupons and may show
        // the helping hand again. super.trackOmnitureView is needed because this class overrides
        // trackOmnitureView with an empty body.
        if (pendingReload) {
            pendingReload = false;
            super.trackOmnitureView();
        } else {
            loadCoupons(false, true);

            // Waits one second and then, if the manager says so and the filter menu item is
            // present, highlights that item. Tapping the highlight opens the filter screen. The
            // subscription sits in disposables, so onPause cancels a hint that is still waiting.
            disposables.add(helpingHandsManager.observeShouldShow(getContext())
                            .delay(1L, TimeUnit.SECONDS)
                            .compose(transformers.flowableTransformer())
                            .subscribe((shouldShow) -> {
                                        View couponFilterMenuItem = getActivity().findViewById(R.id.action_filter);
                                        if (couponFilterMenuItem != null && shouldShow) {
                                            helpingHandsView = TapTargetView.showFor(getActivity(),
                                                    TapTarget.forView(couponFilterMenuItem,
                                                            getString(R.string.helping_hand_coupon_filter_hl),
                                                            getString(R.string.helping_hand_coupon_filter_sl))
                                                            .transparentTarget(true),
                                                    new TapTargetView.Listener() {
                                                        @Override
                                                        public void onTargetClick(TapTargetView tapTargetView) {
                                                            super.onTargetClick(tapTargetView);
                                                            tapTargetView.dismiss(true);
                                                            CouponsFragment.this.startActivity(CouponFilterActivity.createIntent(CouponsFragment.this.getContext()));
                                                        }
                                                    });

                                            // Tracked only when the hint is actually shown, not
                                            // when the observable merely emits.
                                            helpingHandsManager.trackHelpingHandsEvent(R.string.adb_coupons_helping_hand);
                                        }
                                    },
                                    e -> Timber.d(e, "Error while trying to show helping hands")));
        }
    }

    /**
     * Consumes the sticky filter change after applying it, so the same change is not applied again
     * on a later resume.
     */
    private void checkStickyCouponFilterChanged() {
        if (isAdded() && isVisible()) {
            EventBus bus = EventBus.getDefault();
            CouponFilterChangedEvent event = bus.getStickyEvent(CouponFilterChangedEvent.class);
            if (event != null) {
                onEvent(event);
                bus.removeStickyEvent(event);
            }
        }
    }

    /**
     * Same pattern for activation: update the adapter, then remove the sticky event.
     */
    private void checkStickyCouponActivated() {
        if (isAdded() && isVisible()) {
            EventBus bus = EventBus.getDefault();
            CouponActivatedEvent event = bus.getStickyEvent(CouponActivatedEvent.class);
            if (event != null) {
                onEvent(event);
                bus.removeStickyEvent(event);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by restoreState with true as the default.
        outState.putBoolean("active_filter", showNotActivated);
    }

    public void onEvent(BaseFragment.TabSelectedEvent event) {
        // reset the filter when another tab is selected
        if (event.content != MainContent.ECOUPONS && couponFilterService != null) {
            couponFilterService.clearItems();
        }
    }

    @Override
    public void onEvent(ReloadViewEvent reloadViewEvent) {
        // Only the visible page reloads, and it asks the manager for fresh data (refresh = true)
        // without tracking a page view.
        if (isAdded() && isVisible()) {
            loadCoupons(true, false);
        }
    }

    /**
     * Decides the tab and the filter state. Example: a deep link whose path segments are
     * ["activated", "filter"] with partners=a,b selects the activated tab and stores [a, b] as
     * pending partners. A link with ["activated"] selects the same tab but clears the filter, and
     * a link with no path segments selects the not-activated tab.
     */
    private void restoreState(Bundle arguments, Bundle savedInstanceState) {
        // clear filter if this is completely new
        if (savedInstanceState == null) {
            couponFilterService.clearItems();
        } else {
            // restore the state from the bundle
            showNotActivated = savedInstanceState.getBoolean("active_filter", true);
        }

        // check if we are called via deep-link
        if (arguments != null && arguments.containsKey(DeepLinkConstants.KEY_DEEPLINK_URI)) {
            Uri uri = arguments.getParcelable(DeepLinkConstants.KEY_DEEPLINK_URI);
            if (uri != null && uri.getPathSegments() != null) {
                if (uri.getPathSegments().isEmpty()) { // default
                    showNotActivated = true;
                } else {
                    // Any first segment other than "activated" selects the not-activated tab.
                    showNotActivated = !"activated".equals(uri.getPathSegments().get(0));
                    if ("filter".equals(uri.getPathSegments().get(uri.getPathSegments().size() - 1))) {
                        pendingPartners = new ArrayList<>();
                        if (uri.getQueryParameter("partners") != null) {
                            pendingPartners.addAll(Arrays.asList(uri.getQueryParameter("partners").split(",")));
                        }

                        // The partner filter can only be applied once filter items exist.
                        // Otherwise it stays pending until a coupon load succeeds and calls
                        // applyPendingPartnerFilter.
                        if (couponFilterService.loadFilterItems().size() != 0) {
                            applyPendingPartnerFilter();
                        }
                    } else {
                        couponFilterService.clearItems();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = view.findViewById(R.id.coupons_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UiUtil.getPrimaryColor(getContext()));

        emptyView = view.findViewById(R.id.empty_view);

        RecyclerView partnerItemRecyclerView = view.findViewById(R.id.coupons_recycler_view);
        // The adapter is created and given the current filter before restoreState runs, because a
        // pending partner filter reads the adapter's counts.
        couponAdapter = createAdapter();
        partnerItemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        partnerItemRecyclerView.setAdapter(couponAdapter);

        // 32 is used directly as a pixel offset below every item but the last.
        VerticalSpaceItemDecoration bottomDecoration = new VerticalSpaceItemDecoration(32);
        partnerItemRecyclerView.addItemDecoration(bottomDecoration);

        // always use the currently selected item from the service here
        couponAdapter.applyFilters(couponFilterService.getItems());

        restoreState(getArguments(), savedInstanceState);
    }

    private CouponAdapter createAdapter() {
        // The first callback clears all filters. The second opens the filter screen, but not while
        // a load has posted a blocking BlockActionEvent.
        CouponAdapter adapter = new CouponAdapter(getActivity(), () -> couponFilterService.clearItems(), () -> {
            if (!actionBlocked) {
                startActivity(CouponFilterActivity.createIntent(getContext()));
            }
        });
        adapter.setFilterCallback(this);
        return adapter;
    }

    /**
     * Empty on purpose: page views are tracked only through super.trackOmnitureView in loadContent
     * and loadCoupons, so the base class cannot track them on its own schedule.
     */
    @Override
    protected void trackOmnitureView() {
    }

    /**
     * refresh is passed through to CouponManager.getCoupons, and trackOmnitureView decides whether
     * this load counts as a page view. Without a stored user the app logs out and no load starts.
     */
    private void loadCoupons(boolean refresh, boolean trackOmnitureView) {
        if (trackOmnitureView) {
            // blend in "adb_coupons_notactivated" or "adb_coupons_activated" pageview
            super.trackOmnitureView();
        }

        User user;
        try {
            user = userManager.getUser();
        } catch (UserMissingException e) {
            logoutSubject.logout();
            Timber.d(e, "No user logging out");
            return;
        }

        addDisposable(couponManager.getCoupons(refresh)
                .compose(Transformers.observableTransformer())
                .doOnSubscribe((disposable) -> {
                    EventBus.getDefault().post(new BlockActionEvent(true));
                    swipeRefreshLayout.setRefreshing(true);
                    emptyView.setVisibility(View.GONE);
                })
                .doOnTerminate(() -> {
                    EventBus.getDefault().post(new BlockActionEvent(false));
                    swipeRefreshLayout.setRefreshing(false);
                })
                .doFinally(() -> {
                    EventBus.getDefault().post(new DataLoadedEvent(getUserVisibleHint()));
                })
                .subscribe((coupons) -> {
                    // The deep-link partner filter is applied here because filter items may not
                    // have existed when restoreState ran. The list and empty state change only
                    // while the fragment is resumed.
                    applyPendingPartnerFilter();
                    sendViewedCoupons(user, coupons);
                    if (isResumed()) {
                        couponAdapter.setCoupons(coupons);
                        updateEmptyState(couponAdapter.isVisibleEmpty());
                    }
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(Throwable throwable) {
                        Timber.d(throwable, "Timber error:");

                        updateEmptyState(couponAdapter.isVisibleEmpty());

                        return Result.Continue;
                    }
                }.setNext(errorCommandProvider.get().setTrackingPageRes(getOmnitureViewId()))));
    }

    /**
     * Reports the loaded coupons as viewed and ignores the response. An ApiError is tracked as an
     * adb_error event with its code, and Return ends the chain, so no further error handling
     * follows.
     */
    private void sendViewedCoupons(final User user, List<Coupon> coupons) {
        addDisposable(setCouponViewedManager.setCouponsViewed(user, coupons, getContext())
                .compose(Transformers.maybeTransformer())
                .subscribe((response) -> {
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(Throwable throwable) {
                        if (throwable instanceof ApiError) {
                            tracker
                                    .omnitureAction(R.string.adb_error)
                                    .setViewId(getOmnitureViewId())
                                    .withParams("page.errorcode", ((ApiError) throwable).getErrorCode().errorCode)
                                    .track();
                        }
                        return Result.Return;
                    }
                }));
    }

    /**
     * The image and texts depend on the tab and on whether filter items are set. The list footer
     * is hidden while the list is visibly empty.
     */
    private void updateEmptyState(boolean visibleEmpty) {
        // update the message depending on state
        emptyView.setImageResource(showNotActivated ? R.drawable.emptystateimage_offers_available : R.drawable.emptystateimage_offers_activated);

        couponAdapter.setFooterVisible(!visibleEmpty);

        if (couponFilterService.hasItems()) {
            emptyView.setHeadline(showNotActivated ?
                    R.string.coupons_tab_notactivated_empty_state_body_filtered_hl :
                    R.string.coupons_tab_activated_empty_state_body_filtered_hl);
            emptyView.setBody(showNotActivated ?
                    R.string.coupons_tab_notactivated_empty_state_body_filtered :
                    R.string.coupons_tab_activated_empty_state_body_filtered);
        } else {
            emptyView.setHeadline(showNotActivated ?
                    R.string.ecoupons_tab_notactivated_empty_state_body_hl :
                    R.string.ecoupons_tab_activated_empty_state_body_hl);
            emptyView.setBody(showNotActivated ?
                    R.string.ecoupons_tab_notactivated_empty_state_body :
                    R.string.ecoupons_tab_activated_empty_state_body);
        }

        // Fades the empty view in from alpha 0 when the list is empty. Otherwise it fades out and
        // is set to GONE only at the end of the animation, so it does not stay laid out while
        // invisible.
        if (visibleEmpty) {
            emptyView.setAlpha(0);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.animate().alpha(1f).start();
        } else {
            emptyView.animate().alpha(0).withEndAction(() -> emptyView.setVisibility(View.GONE)).start();
        }
    }

    public void onEvent(LoginConfirmedEvent event) {
        loadCoupons(true, false);
    }

    @Override
    public boolean isShowingNotActivated() {
        return showNotActivated;
    }

    @Override
    public void onTabSelected(boolean showNotActivated) {
        if (showNotActivated != this.showNotActivated) {
            this.showNotActivated = showNotActivated;
            loadCoupons(false, true);
        }
    }

    @Override
    public void onRefresh() {
        loadCoupons(true, false);
    }

    /**
     * ButtonClick first activates an activatable coupon. If the coupon is activated and has usage
     * 2, it opens the detail screen; that check comes before the broader activated-or-preactivated
     * case, which goes to CouponBehaviour. CouponClick opens the detail screen and marks
     * pendingReload, and RemoveClick only removes the coupon from the adapter.
     */
    public void onEvent(CouponClickedEvent event) {
        if (isAdded() && isVisible()) {
            if (event.getClickType().equals(CouponClickedEvent.ClickType.ButtonClick)) {
                Coupon coupon = event.getCoupon();
                if (coupon.isActivatable()) {
                    activateCoupon(coupon, false);
                } else if (coupon.isActivated() && coupon.getCouponUsage() == 2) {
                    // activated coupon with usage 2 - open the detail screen
                    getContext().startActivity(CouponDetailActivity.newIntent(getContext(), coupon.getCouponID()));
                } else if (coupon.isActivated() || coupon.isPreActivated()) {
                    couponBehaviour.openCoupon(coupon, this);
                }
            } else if (event.getClickType().equals(CouponClickedEvent.ClickType.CouponClick)) {
                getContext().startActivity(CouponDetailActivity.newIntent(getContext(), event.getCoupon().getCouponID()));
                pendingReload = true;
            } else if (event.getClickType().equals(CouponClickedEvent.ClickType.RemoveClick)) {
                couponAdapter.removeCoupon(event.getCoupon());
            }
        }
    }

    /**
     * The adapter is told about the activation before the request, and doFinally undoes it on
     * success, error or dispose. Error code PBD00012 stops the chain and posts
     * ForceCouponActivationEvent, which leads to the dialog and, on its positive button, a retry
     * with ignoreWarning = true. Other errors go to ErrorCommand with the coupon's tracking
     * params, which read partner index 0, so at least one partner short name is expected.
     */
    private void activateCoupon(final Coupon coupon, boolean ignoreWarning) {
        couponAdapter.activateCoupon(coupon);
        addDisposable(couponManager.activateCoupon(coupon, ignoreWarning)
                .compose(Transformers.maybeTransformer())
                .doFinally(() -> couponAdapter.deactivateCoupon(coupon))
                .subscribe((activatedCoupon) -> {
                            trackCouponActivation(coupon);

                            // Posted sticky so that a page that is not visible at this moment
                            // still receives the activated coupon in onResume.
                            EventBus.getDefault().postSticky(new CouponActivatedEvent(activatedCoupon));

                            preloadCouponCode(coupon);
                        },
                        new Command<Throwable>() {
                            @Override
                            protected Result process(Throwable throwable) {
                                if (throwable instanceof ApiError && ((ApiError) throwable).getErrorCode().equals(ErrorCode.PBD00012)) {
                                    EventBus.getDefault().post(new ForceCouponActivationEvent(coupon));
                                    return Result.Return;
                                }
                                return Result.Continue;
                            }
                        }
                                .setNext(errorCommandProvider.get()
                                        .setTrackingPageRes(getOmnitureViewId())
                                        .setTrackingParams(
                                                "product.couponid",
                                                coupon.getCouponID(),
                                                "product.couponpartner",
                                                coupon.getPartnerShortNameList().get(0),
                                                "product.couponacceptancetype",
                                                getString(AcceptanceTypeConverter.getAcceptanceTypeStringRes(coupon.getAcceptanceType()))))));
    }

    private void preloadCouponCode(Coupon coupon) {
        // Only coupons with usage 2 whose partner uses an alphanumeric code are preloaded. The
        // result is only logged, and any failure is ignored beyond logging.
        if (coupon.getCouponUsage() == 2 && coupon.isPartnerWithAlphanumericCode()) {
            addDisposable(couponManager.getCouponCode(coupon.getCouponID())
                    .compose(Transformers.maybeTransformer())
                    .doOnSuccess((s) -> {
                        Timber.d("preloadCouponCode: %s", s);
                    })
                    .subscribe((s) -> {
                        Timber.d("Preloaded coupon code");
                    }, (e) -> {
                        Timber.d(e, "Failure to preload coupon code");
                    }));
        }
    }

    private void trackCouponActivation(Coupon coupon) {
        // Sends one Adjust event and one analytics action. The action again reads partner index 0.
        tracker.adjustAction(AdjustEventType.COUPON_ACTIVATION).track();
        tracker.omnitureAction(R.string.adb_couponactivation)
                .setViewId(getOmnitureViewId())
                .withParams("product.couponid", coupon.getCouponID(),
                   "product.couponpartner", coupon.getPartnerShortNameList().get(0),
                   "product.couponacceptancetype", getString(AcceptanceTypeConverter.getAcceptanceTypeStringRes(coupon.getAcceptanceType())))
                .track();
    }

    /**
     * Unlike the other handlers this one does not check visibility, so a non-sticky filter change
     * reaches the page even while it is hidden.
     */
    public void onEvent(CouponFilterChangedEvent event) {
        couponAdapter.applyFilters(event.getFilteredItems());
        updateEmptyState(couponAdapter.isVisibleEmpty());
    }

    public void onEvent(CouponActivatedEvent event) {
        if (isAdded() && isVisible()) {
            couponAdapter.updateCoupon(event.getCoupon());
        }
    }

    /**
     * Example: pending [a, b, c] with filter items X(codes a), Y(codes a, d), Z(codes b, c)
     * selects X and Z. removeAll also takes a out of the pending list, so Y no longer matches.
     * Codes that match no item are dropped silently. If the selected filter leaves nothing visible
     * but the tab has coupons, the filter is cleared rather than showing an empty list.
     */
    private void applyPendingPartnerFilter() {
        // pendingPartners are only set if we are called from DeepLink, then we need to apply it to all existing ECoupons
        if (pendingPartners != null && !pendingPartners.isEmpty()) {
            List<CouponFilterItem> newFilterItems = new ArrayList<>(pendingPartners.size());

            for (CouponFilterItem filterItem : couponFilterService.loadFilterItems()) {
                if (pendingPartners.removeAll(filterItem.getCodes())) {
                    newFilterItems.add(filterItem);
                }
            }

            couponFilterService.replaceItems(newFilterItems);

            // if no filter results and current tab has coupons
            if (couponAdapter.isCountEmpty() && !couponAdapter.isAllEmpty()) {
                couponFilterService.clearItems();
            }
        }
        // Cleared even when the list was empty, so later loads never apply the deep-link filter
        // again.
        pendingPartners = null;
    }

    public void onEvent(ForceCouponActivationEvent event) {
        if (isAdded() && isVisible()) {
            // The dialog's button reports back through ForceCouponActivationButtonClickedEvent.
            ForceCouponActivationDialogFragment.newInstance(event.getCoupon()).show(getActivity().getSupportFragmentManager(), null);
        }
    }

    public void onEvent(ForceCouponActivationButtonClickedEvent event) {
        // Only the positive button retries, and only with a coupon attached. The retry sets
        // ignoreWarning, so it cannot lead to PBD00012 being handled again by the dialog path.
        if (isAdded() && isVisible() && event.getButtonId() == DialogInterface.BUTTON_POSITIVE && event.getCoupon() != null) {
            activateCoupon(event.getCoupon(), true);
        }
    }

    @Override
    public @StringRes
    int getOmnitureViewId() {
        // The tracking page follows the tab: adb_coupons_notactivated or adb_coupons_activated.
        return showNotActivated ? R.string.adb_coupons_notactivated : R.string.adb_coupons_activated;
    }

    public void onEvent(BlockActionEvent event) {
        this.actionBlocked = event.getBlocked();
    }

    @Override
    public void refresh(Bundle arg) {
        // Handled like a fresh start without saved state: the filter is cleared unless the
        // arguments carry a "filter" deep link.
        // Ensures an adapter exists for the counts read when pending partners are applied.
        if (couponAdapter == null) {
            couponAdapter = createAdapter();
        }
        restoreState(arg, null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels a helping-hand hint that has not shown yet and closes one that is on screen.
        disposables.clear();

        if (helpingHandsView != null) {
            helpingHandsView.dismiss(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A page that scrolls out of view in the pager also drops its pending helping-hand
        // subscription.
        if (!isVisibleToUser) {
            disposables.clear();
        }
    }
}
