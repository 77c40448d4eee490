/*
 * Reports coupons to the server as viewed. It picks the coupons whose view status is 1 and whose
 * local view status is not yet 2, sets their local status to 2, and sends their IDs in a single
 * request. All coupons passed in are saved only after the request emits a response.
 */
package de.jaltavo.core.data.coupon;

import android.content.Context;
import android.support.annotation.NonNull;

import de.jaltavo.core.common.internal.data.network.api.model.responses.SetCouponViewedResponse;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.reactive.Transformers;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public abstract class AbstractSetCouponViewedManager
{
    private final RestApiCore api;

    private final CouponManager couponManager;

    public AbstractSetCouponViewedManager(final RestApiCore api, final CouponManager couponManager) {
        this.api = api;
        this.couponManager = couponManager;
    }

    /**
     * If no coupon qualifies, the request completes empty, the map never runs and nothing is
     * saved. The local statuses were already changed on the objects by then.
     */
    public Maybe<Response<SetCouponViewedResponse>> setCouponsViewed(@NonNull final User user, final List<Coupon> coupons, final Context context) {

        if (coupons == null || coupons.isEmpty()) {
            return Maybe.empty();
        } else {
            final List<String> couponIds = collectUnviewedCouponIds(coupons);

            return requestCouponViewed(user, context, couponIds.toArray(new String[couponIds.size()]))
                    .map(result -> {
                        couponManager.saveCoupons(coupons);
                        return result;
                    });
        }
    }

    /**
     * Makes no network call when there are no IDs.
     */
    private Maybe<Response<SetCouponViewedResponse>> requestCouponViewed(@NonNull final User user, final Context context, final String... couponIds) {
        if (couponIds == null || couponIds.length == 0) {
            return Maybe.empty();
        } else {
            return api.setCouponViewed(user.getToken(), Arrays.asList(couponIds))
                    .compose(Transformers.singleTransformer())
                    .compose(Transformers.withErrorHandling(context))
                    .toMaybe();
        }
    }

    /**
     * Changes the coupons it is given, so a second call with the same objects does not send their
     * IDs again.
     */
    private List<String> collectUnviewedCouponIds(final List<Coupon> coupons) {
        List<String> list = new ArrayList<>();

        for (Coupon coupon : coupons) {
            if (coupon.getCouponViewStatus() == 1 && coupon.getLocalCouponViewStatus() != 2) {
                coupon.setLocalCouponViewStatus(2);
                list.add(coupon.getCouponID());
            }
        }
        return list;
    }
}
