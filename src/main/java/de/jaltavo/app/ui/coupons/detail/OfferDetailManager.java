/*
 * Drives the offer detail screen's data work: loading one coupon, activating it, and opening it
 * through a CouponBehaviour. Both loadCoupon and activateCoupon first call getUser only as a login
 * check. If that throws UserMissingException, they call logout and start no request, so the
 * observer never hears back. Every subscription goes into one CompositeDisposable, so dispose()
 * ends them all. Progress-dialog show and hide events go out on the default EventBus, and
 * activation also posts a sticky CouponActivatedEvent and sends tracking.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.coupons.CouponActivatedEvent;
import de.jaltavo.app.ui.coupons.CouponBehaviour;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.converters.AcceptanceTypeConverter;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.adjust.AdjustEventType;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Provider;

public class OfferDetailManager {

    /**
     * Application context, used only to resolve acceptance-type string resources for tracking
     * parameters.
     */
    private Context appContext;
    /**
     * Kept as a Provider so each error handler is fetched with get() at the moment a pipeline is
     * built, then given its tracking page.
     */
    private Provider<ErrorCommand> errorCommandProvider;
    private UserManager userManager;
    private LogoutSubject logoutSubject;
    private CouponManager couponManager;
    /**
     * Holds the loadCoupon and activateCoupon subscriptions. After dispose(), RxJava disposes
     * anything later added right away, so the manager cannot start new work.
     */
    private CompositeDisposable disposables;
    /**
     * Null until setBehaviour is called. displayCoupon needs it, and dispose() checks for null.
     */
    private CouponBehaviour behaviour;
    private TrackerDelegate trackerDelegate;


    @Inject
    public OfferDetailManager(@ForApplication Context appContext,
                       Provider<ErrorCommand> errorCommandProvider,
                       UserManager userManager,
                       LogoutSubject logoutSubject,
                       CouponManager couponManager,
                       TrackerDelegate trackerDelegate) {
        this.appContext = appContext;
        this.errorCommandProvider = errorCommandProvider;
        this.userManager = userManager;
        this.logoutSubject = logoutSubject;
        this.couponManager = couponManager;
        this.disposables = new CompositeDisposable();
        this.trackerDelegate = trackerDelegate;

    }

    /**
     * Releases the behaviour, if one was set, and the composite. Because the composite stays
     * disposed, this is a final teardown.
     */
    public void dispose() {
        if (behaviour != null) {
            behaviour.dispose();
        }
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * The observer must be both a MaybeObserver and a Disposable so that subscribeWith returns it
     * and it can be tracked in the composite.
     */
    public <T extends MaybeObserver<Coupon> & Disposable> void loadCoupon(final String couponId, T observer) {
        try {
            // The returned user is discarded. The call exists only for its exception.
            userManager.getUser();


            disposables.add(couponManager.getCoupon(couponId)
                    .compose(Transformers.<Coupon>maybeTransformer())
                    .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                    .flatMap((Function<Coupon, MaybeSource<Coupon>>) coupon -> {
                        // A second request for the code runs only when usage equals 2 and the
                        // partner uses an alphanumeric code. For example, usage 2 plus an
                        // alphanumeric partner gives the coupon with its code set, while usage 3
                        // gives the coupon unchanged. An empty code response falls back to the
                        // plain coupon, and a code error is reported here and again by the outer
                        // handler.
                        return coupon.getCouponUsage() == 2 && coupon.isPartnerWithAlphanumericCode() ?
                                couponManager.getCouponCode(couponId)
                                        .compose(Transformers.<String>maybeTransformer())
                                        .flatMap((Function<String, MaybeSource<Coupon>>) s -> {
                                            // Sets the code on the loaded coupon itself before
                                            // emitting it.
                                            coupon.setCouponCode(s);
                                            return Maybe.just(coupon);
                                        }).doOnError(errorCommandProvider.get().setTrackingPageRes(R.string.adb_coupons_detail))
                                        .switchIfEmpty(Maybe.just(coupon)) :
                                Maybe.just(coupon);
                    })
                    .doOnError(errorCommandProvider.get().setTrackingPageRes(R.string.adb_coupons_detail))
                    .doOnSuccess(coupon -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                    .doOnComplete(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                    .subscribeWith(observer));
        } catch (UserMissingException e) {
            // No request starts and the observer gets no callback.
            logoutSubject.logout();
        }

    }

    /**
     * Has three outcomes. An activatable coupon is activated on the server. An already activated
     * or pre-activated coupon is opened and emitted. Any other coupon does nothing, and the
     * observer is never called.
     */
    public <T extends MaybeObserver<Coupon> & Disposable> void activateCoupon(Coupon coupon, final TrackingContext context, T observer) {
        try {
            userManager.getUser();
            if (coupon.isActivatable()) {
                disposables.add(couponManager.activateCoupon(coupon, false)
                        .compose(Transformers.<Coupon>maybeTransformer())
                        .doOnSuccess(coupon1 -> {
                            // Runs before the observer's onSuccess. Because the event is sticky,
                            // subscribers that register later still get the latest activation.
                            trackCouponActivation(coupon1, context);
                            EventBus.getDefault().postSticky(new CouponActivatedEvent(coupon1));
                        })
                        .doOnError(errorCommandProvider.get().setTrackingPageRes(R.string.adb_coupons_detail)
                                .setTrackingParams("product.couponid", coupon.getCouponID(),
                                        "product.couponpartner", coupon.getPartnerShortNameList().get(0),
                                        "product.couponacceptancetype", appContext.getString
                                                (AcceptanceTypeConverter.getAcceptanceTypeStringRes(coupon.getAcceptanceType().intValue()))))
                        .subscribeWith(observer)
                );
            } else {
                if (coupon.isActivated() || coupon.isPreActivated()) {
                    // fromCallable runs displayCoupon at subscription, on the calling thread
                    // because no scheduler is applied, then emits the same coupon to onSuccess.
                    disposables.add(Maybe.fromCallable(() -> {
                        displayCoupon(coupon, context);
                        return coupon;
                    }).subscribeWith(observer));
                }
            }
        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }

    /**
     * Needs setBehaviour to have been called first.
     */
    public void displayCoupon(Coupon coupon, TrackingContext context) {
        behaviour.openCoupon(coupon, context, true);
    }

    /**
     * Sends an Adjust event plus an Omniture action. The Omniture action carries the context's
     * view id, the coupon id, the first partner short name and the acceptance-type text.
     */
    private void trackCouponActivation(Coupon coupon, final TrackingContext trackingContext) {
        trackerDelegate
                .adjustAction(AdjustEventType.COUPON_ACTIVATION)
                .track();

        trackerDelegate
                .omnitureAction(R.string.adb_couponactivation)
                .setViewId(trackingContext.getOmnitureViewId())
                .withString("product.couponid", coupon.getCouponID())
                .withString("product.couponpartner", coupon.getPartnerShortNameList().get(0))
                .withString("product.couponacceptancetype", appContext.getString
                        (AcceptanceTypeConverter.getAcceptanceTypeStringRes(coupon.getAcceptanceType().intValue()))).track();
    }

    public void setBehaviour(CouponBehaviour behaviour) {
        this.behaviour = behaviour;
    }
}
