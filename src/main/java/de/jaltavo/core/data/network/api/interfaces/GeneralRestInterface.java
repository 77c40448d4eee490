/*
 * Declares Retrofit GET calls whose whole address comes from the caller through @Url instead of a
 * fixed path in the annotation. Every call sends the same two headers: no-cache makes caches
 * revalidate the reply, and Connection: close stops the connection from being reused afterwards.
 * Each call returns a Single that emits the raw Retrofit Response, so the caller must check the
 * HTTP status itself.
 */
package de.jaltavo.core.data.network.api.interfaces;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerDetailResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerListResponse;
import de.jaltavo.core.data.force.Configuration;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface GeneralRestInterface
{
    @GET
    @Headers({ "Cache-Control: no-cache", "Connection: close" })
    Single<Response<Configuration>> getConfiguration(@Url String url);

    /**
     * The member id travels as the Member-Id request header rather than inside the URL, and the
     * caller supplies it on every call.
     */
    @GET
    @Headers({ "Cache-Control: no-cache", "Connection: close" })
    Single<Response<PartnerListResponse>> getPartnerList(@Url String url, @Header("Member-Id") String memberId);

    @GET
    @Headers({ "Cache-Control: no-cache", "Connection: close" })
    Single<Response<GetFeedStructureResponse>> getFeedStructure(@Url String url);

    @GET
    @Headers({ "Cache-Control: no-cache", "Connection: close" })
    Single<Response<PartnerDetailResponse>> getPartnerDetail(@Url String url, @Header("Member-Id") String memberId);

    @GET
    @Headers({ "Cache-Control: no-cache", "Connection: close" })
    Single<Response<GetFeedTeaserResponse>> getFeedTeaser(@Url String url);
}
