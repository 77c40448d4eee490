/*
 * Handles couponAssignment version 1 pushes. It checks whether coupons for the sent treatment ids
 * are already present. If they are not, it invalidates the coupon and feed caches and may reload
 * coupons. The base-class constructor calls inject, and these fields have no initializers that
 * would overwrite the injected values afterwards. Every shown path reports the outcome through the
 * callback, with false for missing ids or failed lookups.
 */
package de.jaltavo.core.push.messagehandling;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.CoreGraph;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.util.ForegroundBackgroundHelper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponAssignmentMessageHandler extends PushMessageHandler<CouponAssignmentMessageHandler.CouponAssignmentMessageV1> {

    @Inject
    CouponManager couponManager;

    @Inject
    UserManager userManager;

    @Inject
    FeedManager feedManager;

    @Inject
    ForegroundBackgroundHelper foregroundBackgroundHelper;

    @ForApplication
    @Inject
    Context context;


    public CouponAssignmentMessageHandler(Context context) {
        super(context);
    }


    @Override
    protected void inject(CoreGraph graph) {
        graph.inject(this);
    }


    @Override
    protected String[] getSupportedTypes() {
        // PushMessageHandler.accepts compares this against "type:version" without regard to case,
        // so type couponAssignment with version 1 selects this handler.
        return new String[]{"couponAssignment:1"};
    }


    @Override
    protected void handle(CouponAssignmentMessageV1 message, PushMessageManager.OnPushMessageHandledCallback callback) {

        // A null or empty id list counts as a failed handling rather than a quiet success, and no
        // cache is touched.
        if (message.treatmentIds == null || message.treatmentIds.length == 0) {
            Timber.d("Ignore CouponAssignmentMessageV1 because no treatment ids included.");
            callback.onHandled(false);

        } else {
            // Subscription and observation both run on the io scheduler, so the callback and the
            // cache invalidation run off the main thread.
            couponManager.hasCoupons(message.treatmentIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            hasCoupons -> {
                                if (!hasCoupons) {
                                    // Only trigger a reload if the app is in foreground
                                    boolean triggerReload = message.reloadCouponsOnReceive && foregroundBackgroundHelper.isInForeground();
                                    // Example: reloadCouponsOnReceive true with the app in
                                    // background gives false, so the caches are invalidated but no
                                    // reload request is made.
                                    invalidateCachesAndReload(triggerReload, callback);
                                } else {
                                    Timber.i("All treatment id are already available. Cancel coupon reload.");
                                    callback.onHandled(true);
                                }
                            },
                            error -> {
                                Timber.d(error,"Exception occurred while checking available coupons.");
                                callback.onHandled(false);
                            }
                    );
        }
    }


    private void invalidateCachesAndReload(boolean triggerReload, PushMessageManager.OnPushMessageHandledCallback callback) {
        couponManager.invalidateCache();
        feedManager.resetUpdateTimes();
        Timber.i("Coupon and Feed cache invalidated.");

        if (triggerReload) {
            Timber.i("Coupon reload triggered");
            // The callback follows the reload: emitted coupons report true and an error reports
            // false.
            couponManager.getCoupons(true)
                    .subscribe(coupons -> callback.onHandled(true), error -> callback.onHandled(false));
        } else {
            Timber.i("Coupon reload not triggered. App in background: %s", foregroundBackgroundHelper.isInForeground());
            callback.onHandled(true);
        }
    }


    /**
     * Gson target for the message content. For "{}" content, reloadCouponsOnReceive stays false
     * and treatmentIds stays null, which handle rejects.
     */
    public static class CouponAssignmentMessageV1 {
        @SerializedName("treatmentIds")
        public String[] treatmentIds;

        @SerializedName("reloadCouponsOnReceive")
        public boolean reloadCouponsOnReceive;
    }
}
