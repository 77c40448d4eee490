/*
 * Declares the loyalty-card service call that Retrofit implements through a runtime proxy.
 */
package de.jaltavo.core.data.network.upol;

import android.support.annotation.Keep;

import de.jaltavo.core.data.network.upol.loyalty.request.CreatePassRequest;
import de.jaltavo.core.data.network.upol.loyalty.response.LoyaltyObjectResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public interface UpolRestInterface {

    /**
     * Resolves loyaltyobjects/jwt against the mobile_us/v2/ endpoint and emits the whole Response,
     * so error statuses arrive as values with a null body.
     */
    @POST("loyaltyobjects/jwt") Single<Response<LoyaltyObjectResponse>> getLoyaltyObject(@Body CreatePassRequest createPassRequest);

}
