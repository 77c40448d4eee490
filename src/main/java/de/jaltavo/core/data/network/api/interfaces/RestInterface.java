/*
 * Maps each member-service operation to a POST whose path is the consumer id, then /v1/json/, then
 * the lower-case operation name, with the request object serialised as the body by the Retrofit
 * converter. Because no path starts with a slash, Retrofit resolves each one under the base URL of
 * the Retrofit instance that creates this interface, and keeps any path that base URL already has.
 * Each method returns a Single that emits the whole Response. HTTP error statuses therefore arrive
 * as ordinary values that the caller must check, while transport failures end the Single with an
 * error.
 */
package de.jaltavo.core.data.network.api.interfaces;

import de.jaltavo.core.common.internal.data.network.api.model.requests.ActivateCouponRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthenticateRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateShoppingContextRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.ForgotPasswordRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAdvertisementsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAliasBarcodeCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCouponCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCouponsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetEntitlementConsentsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetExternalMemberReferencesRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.RecordServiceRequestRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.RegisterTrackingReferenceRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateEntitlementConsentsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ActivateCouponResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.AuthenticateResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateShoppingContextResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ForgotPasswordResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponCodeResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.RecordServiceRequestResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.RegisterTrackingReferenceResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateMemberResponse;
import de.jaltavo.core.data.network.api.model.requests.CreateDigitalAliasRequest;
import de.jaltavo.core.data.network.api.model.requests.GetBranchRequest;
import de.jaltavo.core.data.network.api.model.requests.GetBranchesRequest;
import de.jaltavo.core.data.network.api.model.requests.GetCouponBranchesRequest;
import de.jaltavo.core.data.network.api.model.requests.RefreshAuthenticationRequest;
import de.jaltavo.core.data.network.api.model.requests.ReleaseProtectedAliasRequest;
import de.jaltavo.core.data.network.api.model.requests.ReplaceCardRequest;
import de.jaltavo.core.data.network.api.model.responses.CreateDigitalAliasResponse;
import de.jaltavo.core.data.network.api.model.responses.GetAdvertisementsResponse;
import de.jaltavo.core.data.network.api.model.responses.GetAliasBarcodeCodeResponse;
import de.jaltavo.core.data.network.api.model.responses.GetBranchResponse;
import de.jaltavo.core.data.network.api.model.responses.GetBranchesResponse;
import de.jaltavo.core.data.network.api.model.responses.GetCouponBranchesResponse;
import de.jaltavo.core.data.network.api.model.responses.GetEntitlementConsentsResponse;
import de.jaltavo.core.data.network.api.model.responses.GetExternalMemberReferencesResponse;
import de.jaltavo.core.data.network.api.model.responses.ReleaseProtectedAliasResponse;
import de.jaltavo.core.data.network.api.model.responses.ReplaceCardResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The consumer id is the first path segment of every call. For a consumer id of abc, getCoupons
 * posts to abc/v1/json/getcoupons under the base URL. Retrofit URL-encodes the value, and it
 * rejects a null value, so no request is sent.
 */
public interface RestInterface
{
    /**
     * The methods from here through updateMember take request bodies from the shared internal
     * model package. The ones from createDigitalAlias on use this module's own model package.
     */
    @POST("{ConsumerID}/v1/json/activatecoupon")
    Single<Response<ActivateCouponResponse>> activateCoupon(@Path("ConsumerID") String consumerId, @Body ActivateCouponRequest request);

    /**
     * Both this method and refreshAuthentication reply with AuthenticateResponse, so one handler
     * can read the result of either call.
     */
    @POST("{ConsumerID}/v1/json/authenticate")
    Single<Response<AuthenticateResponse>> authenticate(@Path("ConsumerID") String consumerId, @Body AuthenticateRequest request);

    @POST("{ConsumerID}/v1/json/createshoppingcontext")
    Single<Response<CreateShoppingContextResponse>> createShoppingContext(@Path("ConsumerID") String consumerId, @Body CreateShoppingContextRequest request);

    @POST("{ConsumerID}/v1/json/forgotpassword")
    Single<Response<ForgotPasswordResponse>> forgotPassword(@Path("ConsumerID") String consumerId, @Body ForgotPasswordRequest request);

    @POST("{ConsumerID}/v1/json/getadvertisements")
    Single<Response<GetAdvertisementsResponse>> getAdvertisements(@Path("ConsumerID") String consumerId, @Body GetAdvertisementsRequest request);

    @POST("{ConsumerID}/v1/json/getaliasbarcodecode")
    Single<Response<GetAliasBarcodeCodeResponse>> getAliasBarcodeCode(@Path("ConsumerID") String consumerId, @Body GetAliasBarcodeCodeRequest request);

    @POST("{ConsumerID}/v1/json/getcouponcode")
    Single<Response<GetCouponCodeResponse>> getCouponCode(@Path("ConsumerID") String consumerId, @Body GetCouponCodeRequest request);

    /**
     * getCoupons and getCouponCode go to separate endpoints. Fetching the coupon list and fetching
     * the code for a coupon therefore take two round trips.
     */
    @POST("{ConsumerID}/v1/json/getcoupons")
    Single<Response<GetCouponsResponse>> getCoupons(@Path("ConsumerID") String consumerId, @Body GetCouponsRequest request);

    @POST("{ConsumerID}/v1/json/getentitlementconsents")
    Single<Response<GetEntitlementConsentsResponse>> getEntitlementConsents(@Path("ConsumerID") String consumerId, @Body GetEntitlementConsentsRequest request);

    @POST("{ConsumerID}/v1/json/getexternalmemberreferences")
    Single<Response<GetExternalMemberReferencesResponse>> getExternalMemberReferences(@Path("ConsumerID") String consumerId, @Body GetExternalMemberReferencesRequest request);

    @POST("{ConsumerID}/v1/json/recordservicerequest")
    Single<Response<RecordServiceRequestResponse>> recordServiceRequest(@Path("ConsumerID") String consumerId, @Body RecordServiceRequestRequest request);

    @POST("{ConsumerID}/v1/json/registertrackingreference")
    Single<Response<RegisterTrackingReferenceResponse>> registerTrackingReference(@Path("ConsumerID") String consumerId, @Body RegisterTrackingReferenceRequest request);

    @POST("{ConsumerID}/v1/json/updateentitlementconsents")
    Single<Response<UpdateEntitlementConsentsResponse>> updateEntitlementConsents(@Path("ConsumerID") String consumerId, @Body UpdateEntitlementConsentsRequest request);

    @POST("{ConsumerID}/v1/json/updatemember")
    Single<Response<UpdateMemberResponse>> updateMember(@Path("ConsumerID") String consumerId, @Body UpdateMemberRequest request);

    /**
     * Posts a CreateDigitalAliasRequest, which authenticates the member by token and names the
     * digital card type to create.
     */
    @POST("{ConsumerID}/v1/json/createdigitalalias")
    Single<Response<CreateDigitalAliasResponse>> createDigitalAlias(@Path("ConsumerID") String consumerId, @Body CreateDigitalAliasRequest request);

    /**
     * getBranch asks for one branch given by a BranchContextType. getBranches, next, searches by
     * position, distance, partners and filters. getCouponBranches lists, page by page, the
     * branches for one coupon id.
     */
    @POST("{ConsumerID}/v1/json/getbranch")
    Single<Response<GetBranchResponse>> getBranch(@Path("ConsumerID") String consumerId, @Body GetBranchRequest request);

    @POST("{ConsumerID}/v1/json/getbranches")
    Single<Response<GetBranchesResponse>> getBranches(@Path("ConsumerID") String consumerId, @Body GetBranchesRequest request);

    @POST("{ConsumerID}/v1/json/getcouponbranches")
    Single<Response<GetCouponBranchesResponse>> getCouponBranches(@Path("ConsumerID") String consumerId, @Body GetCouponBranchesRequest request);

    /**
     * Sends only a refresh token on top of the AuthorisedRequest fields and gets back the same
     * response type as a full authenticate call, not a type of its own.
     */
    @POST("{ConsumerID}/v1/json/refreshauthentication")
    Single<Response<AuthenticateResponse>> refreshAuthentication(@Path("ConsumerID") String consumerId, @Body RefreshAuthenticationRequest request);

    /**
     * Sends the generated alias, the member token authentication and a security code, all of which
     * travel in one ReleaseProtectedAliasRequest body.
     */
    @POST("{ConsumerID}/v1/json/releaseprotectedalias")
    Single<Response<ReleaseProtectedAliasResponse>> releaseProtectedAlias(@Path("ConsumerID") String consumerId, @Body ReleaseProtectedAliasRequest request);

    /**
     * Sends the alias to replace together with two integer settings for the replacement, carried
     * in a ReplaceCardRequest.
     */
    @POST("{ConsumerID}/v1/json/replacecard")
    Single<Response<ReplaceCardResponse>> replaceCard(@Path("ConsumerID") String consumerId, @Body ReplaceCardRequest request);
}
