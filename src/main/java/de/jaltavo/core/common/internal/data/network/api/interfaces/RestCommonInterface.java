/*
 * Declares the Retrofit endpoints of the common backend: each method is a POST to
 * "{ConsumerID}/v1/json/<operation>", relative to the Retrofit instance's base URL, with the
 * consumerId argument put into the path and the request object serialized as the JSON body by the
 * configured converter. Because each method returns Single<Response<T>>, an HTTP error status
 * arrives as a successful Response whose isSuccessful() is false and whose body() is null, while
 * transport failures end the Single with an error. Retrofit URL-encodes the path value by default,
 * so a consumer id containing '/' cannot add path segments. RestAPICommonCore is the caller that
 * picks the consumer id and builds each body.
 */
package de.jaltavo.core.common.internal.data.network.api.interfaces;

import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateAuthorizationCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateCaptchaRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateOauthGetAccessTokenRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAccountBalanceRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAccountTransactionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCollectEventDetailsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetContentSubscriptionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetFeedStructureRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetFeedTeaserRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetMemberAliasesRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.LogoutRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetAssignedAliasRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetCouponViewedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetPushTokenRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetSecretRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateContentSubscriptionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateAuthorizationCodeResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateCaptchaResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateOauthGetAccessTokenResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountBalanceResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountTransactionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCollectEventDetailsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberAliasesResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.LogoutResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetAssignedAliasResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetCouponViewedResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetPushTokenResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetSecretResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateContentSubscriptionsResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * This Class is an interface which contains the Retrofit request
 */

public interface RestCommonInterface {

    /**
     * Create captcha.
     *
     * @return {@link CreateCaptchaResponse}
     */
    @POST("{ConsumerID}/v1/json/createcaptcha")
    Single<Response<CreateCaptchaResponse>> createCaptcha(@Path("ConsumerID") String consumerId, @Body CreateCaptchaRequest CreateCaptchaRequest);

    /**
     * Get Member data from Backend.
     *
     * @return {@link GetMemberResponse}
     */
    @POST("{ConsumerID}/v1/json/getmember")
    Single<Response<GetMemberResponse>> getMember(@Path("ConsumerID") String consumerId, @Body GetMemberRequest getMemberRequest);

    /**
     * Get Member aliases data from Backend.
     *
     * @return {@link GetMemberAliasesResponse}
     */
    @POST("{ConsumerID}/v1/json/getmemberaliases")
    Single<Response<GetMemberAliasesResponse>> getMemberAliases(@Path("ConsumerID") String consumerId, @Body GetMemberAliasesRequest getMemberAliasesRequest);


    /**
     * Set a single alias for the Member.
     *
     * @return {@link SetAssignedAliasResponse}
     */
    @POST("{ConsumerID}/v1/json/setassignedalias")
    Single<Response<SetAssignedAliasResponse>> setAssignedAlias(@Path("ConsumerID") String consumerId, @Body SetAssignedAliasRequest setAssignedAliasRequest);

    /**
     * Get the PAYBACK balances for your member.
     *
     * @return {@link GetAccountBalanceResponse}
     */
    @POST("{ConsumerID}/v1/json/getaccountbalance")
    Single<Response<GetAccountBalanceResponse>> getAccountBalance(@Path("ConsumerID") String consumerId, @Body GetAccountBalanceRequest getAccountBalanceRequest);

    /**
     * Create OAuth access tokens.
     *
     * @return {@link CreateOauthGetAccessTokenResponse}
     */
    @POST("{ConsumerID}/v1/json/oauthgetaccesstoken")
    Single<Response<CreateOauthGetAccessTokenResponse>> createOauthGetAccessToken(@Path("ConsumerID") String consumerId, @Body CreateOauthGetAccessTokenRequest createOauthGetAccessTokenRequest);

    /**
     * Create authorization code
     *
     * @return {@link CreateAuthorizationCodeResponse}
     */
    @POST("{ConsumerID}/v1/json/createauthorizationcode")
    Single<Response<CreateAuthorizationCodeResponse>> createAuthorizationCode(@Path("ConsumerID") String consumerId, @Body CreateAuthorizationCodeRequest createAuthorizationCodeRequest);

    /**
     * Logs out an authenticated user from the api.
     *
     * @return {@link LogoutResponse}
     */
    @POST("{ConsumerID}/v1/json/logout")
    Single<Response<LogoutResponse>> logout(@Path("ConsumerID") String consumerId, @Body LogoutRequest logoutRequest);

    /**
     * Retrieves PAYBACK transaction list for member.
     *
     * @return {@link GetAccountTransactionsResponse}
     */
    @POST("{ConsumerID}/v1/json/getaccounttransactions")
    Single<Response<GetAccountTransactionsResponse>> getAccountTransactions(@Path("ConsumerID") String consumerId, @Body GetAccountTransactionsRequest getAccountTransactionsRequest);

    /**
     * Retrieves the structure of a given feed.
     *
     * @return {@link GetFeedStructureResponse}
     */
    @POST("{ConsumerID}/v1/json/getfeedstructure")
    Single<Response<GetFeedStructureResponse>> getFeedStructure(@Path("ConsumerID") String consumerId, @Body GetFeedStructureRequest getFeedStructureRequest);

    /**
     * Retrieves a given feed with content for a member
     *
     * @return {@link GetFeedTeaserResponse}
     */
    @POST("{ConsumerID}/v1/json/getfeedteaser")
    Single<Response<GetFeedTeaserResponse>> getFeedTeaser(@Path("ConsumerID") String consumerId, @Body GetFeedTeaserRequest getFeedTeaserRequest);


    /**
     * Retrieves the details of a given collect event.
     *
     * @return {@link GetCollectEventDetailsResponse}
     */
    @POST("{ConsumerID}/v1/json/getcollecteventdetails")
    Single<Response<GetCollectEventDetailsResponse>> getCollectEventDetails(@Path("ConsumerID") String consumerId, @Body GetCollectEventDetailsRequest getCollectEventDetailsRequest);

    /**
     * Set coupons viewed for a member.
     *
     * @return {@link SetCouponViewedResponse}
     */
    @POST("{ConsumerID}/v1/json/setcouponviewed")
    Single<Response<SetCouponViewedResponse>> setCouponViewed(@Path("ConsumerID") String consumerId, @Body SetCouponViewedRequest setCouponViewedRequest);

    /**
     * Returns the member's content subscriptions; RestAPICommonCore calls it only after its token
     * check passes, and the result's entries are the type that updateContentSubscriptions sends
     * back.
     */
    @POST("{ConsumerID}/v1/json/getcontentsubscriptions")
    Single<Response<GetContentSubscriptionsResponse>> getContentSubscriptions(@Path("ConsumerID") String consumerId, @Body GetContentSubscriptionsRequest getContentSubscriptionsRequest);

    /**
     * Sends the changed subscription list in the body; the path is the same as for the read call
     * except for the operation name, so both must use the same consumer id to address the same
     * data.
     */
    @POST("{ConsumerID}/v1/json/updatecontentsubscriptions")
    Single<Response<UpdateContentSubscriptionsResponse>> updateContentSubscriptions(@Path("ConsumerID") String consumerId, @Body UpdateContentSubscriptionsRequest updateContentSubscriptionsRequest);

    /**
     * Registers device push details for the member; the body is built from a DevicePushDetailsType
     * by RestAPICommonCore, and a rejected request arrives as a Response with a non-2xx status,
     * not as an error.
     */
    @POST("{ConsumerID}/v1/json/setpushtoken")
    Single<Response<SetPushTokenResponse>> setPushToken(@Path("ConsumerID") String consumerId, @Body SetPushTokenRequest setPushTokenRequest);

    /**
     * Sets a secret for a service login; the body carries the security token, login id and
     * SecretType that RestAPICommonCore passed to the generator, and the consumer id in the path
     * is URL-encoded like every other endpoint here.
     */
    @POST("{ConsumerID}/v1/json/setsecret")
    Single<Response<SetSecretResponse>> setSecret(@Path("ConsumerID") String consumerId, @Body SetSecretRequest setSecretRequest);

}
