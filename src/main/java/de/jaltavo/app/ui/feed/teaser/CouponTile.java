/*
 * Feed tile that shows a stack of the user's coupons one at a time, with previous and next buttons
 * and a position counter. Binding a tile item loads the coupons and keeps only those matching the
 * item's JSON filter. The matches are cached in coupons, the first one is shown and they are all
 * reported as viewed. If nothing matches, a tile click event is posted instead. Clicks on the
 * coupon view start an activation, open the detail screen or pass the coupon to CouponBehaviour.
 * Activation progress and the post-activation state are kept per coupon id in two maps that
 * setCoupon reads on each redisplay, and CouponActivatedEvent swaps updated coupons into the
 * cache.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.coupons.BaseCouponView;
import de.jaltavo.app.ui.coupons.CouponActivatedEvent;
import de.jaltavo.app.ui.coupons.CouponBehaviour;
import de.jaltavo.app.ui.coupons.CouponView;
import de.jaltavo.app.ui.coupons.detail.CouponDetailActivity;
import de.jaltavo.app.ui.coupons.list.CouponClickedEvent;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.feed.TileEvent;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.coupon.converters.AcceptanceTypeConverter;
import de.jaltavo.core.data.coupon.events.ForceCouponActivationEvent;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.couponfilter.PartnerMappings;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationButtonClickedEvent;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Registers itself as the CouponView's click callback in initViews, so button and body clicks
 * arrive in onCouponClicked.
 */
public class CouponTile extends AbstractTile implements BaseCouponView.IClickCallback, TrackingContext {

    @Inject
    CouponManager couponManager;

    /**
     * Held as a Provider: get() is called once per failed activation to build the last link of
     * that activation's error chain.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    Provider<ErrorCommand> errorCommandProvider2;

    @Inject
    UserContextManager userContextManager;

    @Inject
    TrackerDelegate trackerDelegate;

    @Inject
    SetCouponViewedManager setCouponViewedManager;

    @Inject
    UrlReplaceManager urlReplaceManager;

    @Inject
    UserManager userManager;

    @Inject
    LogoutSubject logoutSubject;

    @Inject
    PlaceholderHelper placeholderHelper;

    /**
     * One view reused for every coupon in the stack; navigating only changes its contents and runs
     * slide animations on it.
     */
    private CouponView couponView;

    private TextView counterView;

    private ImageButton nextButton;
    private ImageButton previousButton;

    // cache coupons, to filter and show in a stack view
    private final List<Coupon> coupons = new ArrayList<>();

    // coupon ids whose activation request is running
    private final Map<String, Boolean> activatingCoupons = new HashMap<>();

    // coupon ids that were activated and still have to show the post-activation state
    private final Map<String, Boolean> postActivatedCoupons = new HashMap<>();

    // index of the displayed coupon, -1 while none is shown
    private int currentIndex = -1;

    /**
     * Id of the coupon whose activation was started last; force-activation dialog answers for any
     * other coupon are ignored.
     */
    private String pendingCouponId = "";

    /**
     * Opens activated or pre-activated coupons on button click, and is disposed when the tile
     * detaches.
     */
    private CouponBehaviour couponBehaviour;


    public CouponTile(Context context) {
        this(context, null);
    }

    public CouponTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection has to run first, because CouponBehaviour takes the injected trackerDelegate,
     * urlReplaceManager and placeholderHelper, which would still be null otherwise.
     */
    public CouponTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PBApplication.getInstance().getGraph().inject(this);

        couponBehaviour = new CouponBehaviour(context, trackerDelegate, urlReplaceManager, placeholderHelper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_coupon_tile;
    }

    @Override
    protected void initViews() {
        counterView = (TextView) findViewById(R.id.ve_coupon_counter);

        couponView = (CouponView) findViewById(R.id.ve_coupon);
        couponView.setIClickCallback(this);

        nextButton = (ImageButton) findViewById(R.id.ve_coupon_btn_next);
        previousButton = (ImageButton) findViewById(R.id.ve_coupon_btn_previous);

        // setNavigationButton enables a button only when a neighbour exists, which keeps
        // currentIndex plus or minus one inside the list.
        nextButton.setOnClickListener(view -> slideToItem(currentIndex + 1));

        previousButton.setOnClickListener(view -> slideToItem(currentIndex - 1));

        findViewById(R.id.ve_coupon_btn_subline).setOnClickListener(view -> {
            final Intent gotoMainIntent = MainActivity.createIntent(getContext(), CouponsFragment.class, null);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and closes the
            // activities above it, instead of stacking a new one.
            gotoMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(gotoMainIntent);
            // Leaving for the full coupon list is reported as a dismiss of this tile.
            postDismissEvent();
        });
    }

    /**
     * Needs a logged-in user, both for the request and for marking coupons viewed; without one,
     * UserMissingException triggers a logout and nothing is loaded.
     */
    @Override
    public void onItemBound(TileItem tileItem) {
        showHeadline(tileItem);
        final User user;
        try {
            user = userManager.getUser();
            // Results arrive through Transformers.observableTransformer(), and errors go to the
            // tile's error command for this item.
            couponManager.getCoupons(false)
                    .compose(Transformers.observableTransformer())
                    .subscribe(
                            coupons -> {
                                List<Coupon> filteredCoupons = filterCoupons(coupons, tileItem);
                                if (filteredCoupons != null && !filteredCoupons.isEmpty()) {
                                    // Progress and highlight flags from an earlier binding are
                                    // dropped, so they cannot carry over onto the new coupon set.
                                    postActivatedCoupons.clear();
                                    activatingCoupons.clear();
                                    findViewById(R.id.ve_empty_container).setVisibility(INVISIBLE);
                                    findViewById(R.id.ve_content_container).setVisibility(VISIBLE);
                                    // The cache is replaced rather than merged, so every index
                                    // used by the counter and the buttons refers to this filtered
                                    // list.
                                    this.coupons.clear();
                                    this.coupons.addAll(filteredCoupons);
                                    // display the first coupon per default
                                    setupCurrentItem(0);
                                    markCouponsViewed(user, filteredCoupons);
                                    setTileState(1);
                                } else {
                                    // With no coupon to show, the item is reported through a tile
                                    // click event instead.
                                    postTileClickEvent(tileItem);
                                }
                            },
                            createErrorCommand(tileItem));


        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }

    /**
     * Returns the input unchanged when it is null, when the tile filter is blank, or when the
     * filter is not valid JSON, redeemed coupons included. Otherwise it returns a new list of the
     * non-redeemed coupons that pass every filter key. Example:
     * {"couponStatus":2,"partnerShortName":"a,b"} keeps a coupon that is pre-activated or has
     * status 2 and whose filter keys contain a mapped name for a or b.
     */
    private List<Coupon> filterCoupons(List<Coupon> coupons, TileItem tileItem) {
        String tileFilter = tileItem.getFilter();

        if (coupons != null && !StringUtils.isBlank(tileFilter)) {
            List<Coupon> filteredCoupons = new ArrayList<>();
            try {
                JSONObject filterObject = new JSONObject(tileFilter);


                for (Coupon coupon : coupons) {
                    // redeemed coupons should not be displayed anymore
                    if(coupon.isRedeemed()) {
                        continue;
                    }

                    boolean addCoupon = true;
                    // Keys are read again for each coupon, and each known key ANDs its test into
                    // addCoupon, so failing one key drops the coupon. Unknown keys only log and
                    // exclude nothing.
                    Iterator<String> keyIterator = filterObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        Object filterValue = filterObject.get(key);
                        switch (key) {
                            case "couponDisplayClassification":
                                // Compared with equals against the parsed JSON value, so it
                                // matches only when org.json yields an Integer, e.g. 3 but not
                                // 3.0.
                                addCoupon &= Integer.valueOf(coupon.getCouponDisplayClassification()).equals(filterValue);
                                break;
                            case "couponStatus":
                                // A filter value of 2 also admits pre-activated coupons, while any
                                // other value excludes them. Example: a pre-activated coupon with
                                // status 1 passes a filter of 2 but fails a filter of 1.
                                if (filterValue.equals(2)) {
                                    addCoupon &= (coupon.isPreActivated() || coupon.getCouponStatus() == 2);
                                } else {
                                    addCoupon &= (!coupon.isPreActivated() && Integer.valueOf(coupon.getCouponStatus()).equals(filterValue));
                                }
                                break;
                            case "couponUsageCondition":
                                addCoupon &= (coupon.getCouponUsage() == (int) filterValue);
                                break;
                            case "couponID":
                                addCoupon &= coupon.getCouponID().equals(filterValue);
                                break;
                            case "acceptanceType":
                                addCoupon &= coupon.getAcceptanceType().equals(filterValue);
                                break;
                            case "partnerShortName":
                                // The comma-separated names are mapped, with fallback, before
                                // comparing. The coupon passes when its filter keys share at least
                                // one name with the mapped list.
                                String[] partnerShortName = ((String) filterValue).split(",");
                                List<String> mappedPartnerShortName = PartnerMappings.getMappedMasterShortNameWithFallback(partnerShortName);
                                // partner list contains one of the shortNames
                                addCoupon &= !Collections.disjoint(coupon.getFilterKeys(), mappedPartnerShortName);
                                break;
                            case "posLocated":
                                // Passes only when the current place id is non-blank and appears
                                // among the coupon's filter keys; the filter value itself is never
                                // read.
                                addCoupon &= !StringUtils.isBlank(userContextManager.getPlaceId()) && coupon.getFilterKeys().contains(userContextManager.getPlaceId());
                                break;
                            default:
                                Timber.d("Unable to filter for property %s", key);
                                break;
                        }
                    }

                    if (addCoupon) {
                        filteredCoupons.add(coupon);
                    }
                }

                return filteredCoupons;
            } catch (JSONException e) {
                Timber.d(e, "could not handle filter object send by backend");
            }
        }

        return coupons;
    }

    /**
     * A blank headline leaves whatever text the headline view already has.
     */
    private void showHeadline(TileItem tileItem) {
        TextView couponHeadline;
        if (!StringUtils.isBlank(tileItem.getTileHeadline())) {
            couponHeadline = (TextView) findViewById(R.id.ve_coupon_headline);
            couponHeadline.setText(tileItem.getTileHeadline());
        }
    }

    /**
     * Shows the coupon at index without animation; used for the first display after binding.
     */
    private void setupCurrentItem(int index) {
        if (index < 0 && index >= coupons.size()) {
            return;
        }
        currentIndex = index;
        setNavigationButton(index);
        // The counter is one-based: index 0 with three coupons shows position 1 of 3.
        setCounter(currentIndex + 1);
        setCoupon(currentIndex);
    }

    private void slideToItem(int index) {
        if (index < 0 && index >= coupons.size()) {
            return;
        }

        // Moving forward slides the old coupon out to the left and the new one in from the right;
        // moving back does the reverse.
        boolean isNext = currentIndex < index;
        // Index, buttons and counter change at once, but the coupon contents are swapped only when
        // the slide-out ends, so the old coupon stays visible while it leaves.
        currentIndex = index;
        setNavigationButton(index);
        setCounter(currentIndex + 1);


        final Animation slideIn = AnimationUtils.loadAnimation(getContext(), isNext ? R.anim.slide_in_right : R.anim.slide_in_left);
        Animation slideOut = AnimationUtils.loadAnimation(getContext(), isNext ? R.anim.slide_out_left : R.anim.slide_out_right);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the field when the animation ends, so it shows whichever index is current
                // at that moment, not necessarily the one this slide aimed for.
                setCoupon(currentIndex);
                couponView.startAnimation(slideIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        couponView.startAnimation(slideOut);
    }

    /**
     * Takes a one-based position; when the cache is empty, the old counter text is kept.
     */
    private void setCounter(int i) {
        if (!coupons.isEmpty()) {
            counterView.setText(getContext().getString(R.string.feed_coupon_stack_counter, String.valueOf(i), String.valueOf(coupons.size())));
        }
    }

    /**
     * Both buttons are disabled for a single coupon. With three coupons, index 0 enables only
     * next, index 1 enables both and index 2 enables only previous.
     */
    private void setNavigationButton(int index) {
        previousButton.setEnabled(index > 0 && coupons.size() > 1);
        nextButton.setEnabled(index + 1 < coupons.size() && coupons.size() > 1);
    }

    /**
     * Redraws the coupon and reapplies its per-coupon state. While its activation request runs,
     * the button is disabled and the activation animation plays; an id missing from
     * activatingCoupons counts as not loading.
     */
    private void setCoupon(int index) {
        Coupon coupon = coupons.get(index);
        couponView.setCoupon(coupon, 1);

        boolean isLoading = activatingCoupons.containsKey(coupon.getCouponID()) && activatingCoupons.get(coupon.getCouponID());
        couponView.setButtonEnabled(!isLoading);
        couponView.enableActivationAnimation(activatingCoupons.containsKey(coupon.getCouponID()) && activatingCoupons.get(coupon.getCouponID()));

        updatePostActivationState(couponView, coupon);
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_feed_overview;
    }

    /**
     * Posts the coupon id, its first partner short name and the localized acceptance type label;
     * get(0) needs at least one partner short name.
     */
    private void postTileEvent(Coupon coupon) {
        EventBus.getDefault().post(
                new TileEvent(
                        4,
                        tileItem,
                        "couponId",
                        coupon.getCouponID(),
                        "couponPartner",
                        coupon.getPartnerShortNameList().get(0),
                        "acceptanceType",
                        getContext().getString(AcceptanceTypeConverter.getAcceptanceTypeStringRes(coupon.getAcceptanceType()))
                )
        );
    }

    /**
     * The coupon is marked as activating before subscribing, so sliding away and back during the
     * request still shows its loading state. doOnEvent clears the flag whether the Maybe succeeds,
     * fails or completes empty.
     */
    private void activateCoupon(Coupon coupon, boolean activationPopOverAvoided) {
        activatingCoupons.put(coupon.getCouponID(), true);
        pendingCouponId = coupon.getCouponID();
        couponManager.activateCoupon(coupon, activationPopOverAvoided)
                .compose(Transformers.maybeTransformer())
                .doOnEvent((result, error) -> {
                    activatingCoupons.put(coupon.getCouponID(), false);
                    // Stops the animation on the shared view even when it now shows another
                    // coupon.
                    couponView.enableActivationAnimation(false);
                })
                .subscribe(
                        updatedCoupon -> {
                            postTileEvent(updatedCoupon);

                            if (!updatedCoupon.isActivatable()) {
                                // Flagged before CouponActivatedEvent is posted, so the redraw
                                // that event triggers through replaceCoupon can find the flag.
                                postActivatedCoupons.put(coupon.getCouponID(), true);
                            }

                            EventBus.getDefault().post(new CouponActivatedEvent(updatedCoupon));
                            consumeAlphanumericCode(coupon);
                        },
                        new Command<Throwable>() {
                            @Override
                            protected Result process(Throwable throwable) {
                                // Error code ErrorCode.PBD00012 posts a ForceCouponActivationEvent
                                // and ends the chain. Every other error continues to a fresh
                                // ErrorCommand set to this tile's tracking page.
                                if (throwable instanceof ApiError && ((ApiError) throwable).getErrorCode().equals(ErrorCode.PBD00012)) {
                                    EventBus.getDefault().post(new ForceCouponActivationEvent(coupon));
                                    return Result.Return;
                                } else {
                                    return Result.Continue;
                                }
                            }
                        }.setNext(errorCommandProvider2.get().setTrackingPageRes(getOmnitureViewId()))
                );
    }

    /**
     * Replaces the cached coupon that has the same id with the updated one at the same position.
     * The last match wins if ids repeat, and unknown ids are ignored. Only the coupon on screen is
     * redrawn; any other shows its new data when the user navigates to it.
     */
    private void replaceCoupon(Coupon coupon) {
        int index = -1;
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getCouponID().equals(coupon.getCouponID())) {
                index = i;
            }
        }
        if (index != -1) {
            coupons.remove(index);
            coupons.add(index, coupon);
        }

        // update view only if current index is affected
        if (index != -1 && currentIndex == index) {
            couponView.setCoupon(coupons.get(currentIndex), 1);
            updatePostActivationState(couponView, coupon);
        }
    }

    /**
     * A coupon that is not flagged, or is still activatable, gets (false, false). A true flag
     * gives (true, true) once and is then set to false. From then on, every display gives (true,
     * false).
     */
    private void updatePostActivationState(CouponView couponView, Coupon coupon) {
        if (postActivatedCoupons.containsKey(coupon.getCouponID()) && !coupon.isActivatable()) {
            if (postActivatedCoupons.get(coupon.getCouponID()) && !coupon.isActivatable()) {
                couponView.handlePostActivated(true, true);
                postActivatedCoupons.put(coupon.getCouponID(), false);
            } else {
                couponView.handlePostActivated(true, false);
            }
        } else {
            couponView.handlePostActivated(false, false);
        }
    }

    /**
     * Retries the activation with activationPopOverAvoided set to true, but only when the tile is
     * visible, the coupon is the one last sent for activation and the positive button was pressed.
     */
    public void onEvent(final ForceCouponActivationButtonClickedEvent event) {
        if(getVisibility() == View.VISIBLE) {
            if (pendingCouponId.equals(event.getCoupon().getCouponID())) {
                if (event.getButtonId() == DialogInterface.BUTTON_POSITIVE) {
                    activateCoupon(event.getCoupon(), true);
                }
            }
        }
    }


    private void consumeAlphanumericCode(Coupon coupon) {
        if (coupon.getCouponUsage() == 2
                && coupon.isPartnerWithAlphanumericCode()) {
            couponManager.getCouponCode(coupon.getCouponID())
                    .compose(Transformers.maybeTransformer());
        }
    }


    /**
     * Ignored while the tile is not visible. A button click activates an activatable coupon, opens
     * the detail screen for an activated coupon with usage 2, and otherwise lets CouponBehaviour
     * open an activated or pre-activated coupon. A body click always opens the detail screen.
     * Every handled click posts an action event, even a button click that matched no case.
     */
    @Override
    public void onCouponClicked(Coupon coupon, CouponClickedEvent.ClickType type) {
        if(getVisibility() == View.VISIBLE) {
            if (type.equals(CouponClickedEvent.ClickType.ButtonClick)) {
                if (coupon.isActivatable()) {
                    activateCoupon(coupon, false);
                } else if (coupon.isActivated() && coupon.getCouponUsage() == 2) {
                    Intent couponDetailIntent = CouponDetailActivity.newIntent(getContext(), coupon.getCouponID());
                    getContext().startActivity(couponDetailIntent);
                } else if (coupon.isActivated() || coupon.isPreActivated()) {
                    couponBehaviour.openCoupon(coupon, this);
                }
            } else if (type.equals(CouponClickedEvent.ClickType.CouponClick)) {
                Intent couponDetailIntent = CouponDetailActivity.newIntent(getContext(), coupon.getCouponID());
                getContext().startActivity(couponDetailIntent);
            }
            postActionEvent();
        }
    }

    /**
     * Keeps the cache in step with every CouponActivatedEvent this tile receives, including the
     * ones it posts itself.
     */
    public void onEvent(final CouponActivatedEvent event) {
        replaceCoupon(event.getCoupon());
    }


    /**
     * Success is ignored and every failure is swallowed with Result.Return. Only an ApiError also
     * sends an error tracking action with its error code.
     */
    private void markCouponsViewed(User user, List<Coupon> coupons) {
        setCouponViewedManager.setCouponsViewed(user, coupons, getContext())
                .compose(Transformers.maybeTransformer())
                .subscribe(response -> {
                }, new Command<Throwable>() {
                    @Override
                    protected Result process(Throwable throwable) {
                        if (throwable instanceof ApiError) {
                            trackerDelegate.omnitureAction(R.string.adb_error)
                                    .setViewId(getOmnitureViewId())
                                    .withParams("page.errorcode", ((ApiError) throwable).getErrorCode().errorCode)
                                    .track();
                        }
                        return Result.Return;
                    }
                });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls dispose on CouponBehaviour once the tile leaves the window.
        if (couponBehaviour != null) {
            couponBehaviour.dispose();
        }
    }
}
