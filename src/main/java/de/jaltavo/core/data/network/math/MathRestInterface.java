/*
 * Declares the math service call that Retrofit implements through a runtime proxy.
 */
package de.jaltavo.core.data.network.math;

import android.support.annotation.Keep;

import de.jaltavo.core.data.network.math.request.AccessCodeRequest;
import de.jaltavo.core.data.network.math.response.AccessCodeResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public interface MathRestInterface {

    /**
     * Emits the whole Response, so non-2xx statuses arrive as values with a null body rather than
     * as errors.
     */
    @POST("access_codes") Single<Response<AccessCodeResponse>> getAccessCode(@Body AccessCodeRequest loyaltyDataRequest);

}
