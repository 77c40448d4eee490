/*
 * Backs the offer detail screen. On resume it loads the coupon unless one is already held. It also
 * activates the coupon, picks the branch list or store locator, and opens the coupon. All results
 * flow into the injected observable as coupon, loading flag and action state for the view to bind.
 * It acts as its own TrackingContext and disposes the manager on destroy.
 */
package de.jaltavo.app.ui.coupons.detail;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.app.ui.coupons.CouponBehaviour;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableMaybeObserver;

import javax.inject.Inject;

public class OfferDetailViewModel extends BaseViewModel<OfferDetailViewModelObservable> implements TrackingContext {

    private OfferDetailManager offerDetailManager;
    /**
     * Must be set before onResume, because loadCoupon passes it straight to the manager.
     */
    private String couponId;
    private TrackerDelegate trackerDelegate;

    @Inject
    public OfferDetailViewModel(OfferDetailManager offerDetailManager, TrackerDelegate trackerDelegate) {
        this.offerDetailManager = offerDetailManager;
        this.trackerDelegate = trackerDelegate;
    }

    /**
     * Forwarded so the manager can open coupons. displayCouponDetails and activating an already
     * active coupon rely on it.
     */
    public void setBehaviour(final CouponBehaviour behaviour) {
        offerDetailManager.setBehaviour(behaviour);
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but loadCoupon skips the request once a coupon is held.
        loadCoupon();
    }

    public void loadCoupon() {
        // A failed or empty load leaves the coupon null, so the next resume tries again.
        if (getObservable().getCoupon() == null) {
            offerDetailManager.loadCoupon(couponId, new DisposableMaybeObserver<Coupon>() {
                @Override
                public void onSuccess(@NonNull Coupon coupon) {
                    onCouponLoaded(coupon);
                }

                void onCouponLoaded(@NonNull Coupon coupon) {
                    getObservable().setCoupon(coupon);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Errors and empty completion both set STATE_CLOSE, so a missing coupon closes
                    // the screen just as a failure does.
                    getObservable().setActionState(OfferDetailViewModelObservable.STATE_CLOSE);
                }

                @Override
                public void onComplete() {
                    getObservable().setActionState(OfferDetailViewModelObservable.STATE_CLOSE);
                }
            });
        }
    }

    public void activateCoupon() {
        if (getObservable().getCoupon() != null) {
            // Loading is cleared only inside the observer callbacks below.
            getObservable().setLoading(true);
            // Passes this object as the TrackingContext, so activation tracking uses this screen's
            // view id.
            offerDetailManager.activateCoupon(getObservable().getCoupon(), this, new DisposableMaybeObserver<Coupon>() {
                @Override
                public void onSuccess(@NonNull Coupon coupon) {
                    onCouponActivated(coupon);
                }

                void onCouponActivated(@NonNull Coupon coupon) {
                    getObservable().setLoading(false);
                    getObservable().setCoupon(coupon);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    getObservable().setLoading(false);
                    // notifyChange refreshes every binding, so the view re-reads the
                    // coupon-derived state.
                    getObservable().notifyChange();
                }

                @Override
                public void onComplete() {
                    getObservable().setLoading(false);
                    getObservable().notifyChange();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the manager, ending any request still in flight.
        offerDetailManager.dispose();
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_coupons_detail;
    }

    public void jumpToStoreLocator() {
        if (getObservable().getCoupon() != null) {
            // Branch-specific coupons lead to the branch list, others to the store locator. The
            // tracking call then sends the first partner short name and the raw branch-specific
            // int.
            if (getObservable().getCoupon().isBranchSpecific()) {
                getObservable().setActionState(OfferDetailViewModelObservable.STATE_BRANCH_LIST);
            } else {
                getObservable().setActionState(OfferDetailViewModelObservable.STATE_STORE_LOCATOR);
            }
            trackerDelegate.omnitureAction(R.string.adb_jumptostorelocator)
                    .withString("product.couponpartner", getObservable().getCoupon().getPartnerShortNameList().get(0))
                    .withInt("product.branchspecific", getObservable().getCoupon().getBranchSpecific())
                    .track();
        }
    }

    public void displayCouponDetails() {
        if (getObservable().getCoupon() != null) {
            offerDetailManager.displayCoupon(getObservable().getCoupon(), this);
        }
    }
}
