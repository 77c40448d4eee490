/*
 * Sends the common backend calls through RestCommonInterface: each public method asks
 * RequestCommonGenerator for a request body and passes it, together with a consumer id used as the
 * URL path segment, to the matching Retrofit method, returning that Single to the caller. Most
 * methods first reject a blank security token by returning Single.error with TOKEN_MISSING, so no
 * body is built and no request is sent. Neither getAccountBalance overload nor
 * createOauthGetAccessToken checks the token. The consumer id comes from the mutable field
 * mGeneralConsumerId, except in the second getAccountBalance overload and in
 * createOauthGetAccessToken, which take it as an argument. Only createCaptcha changes the
 * response, writing a URL from resources into its body.
 */
package de.jaltavo.core.common.internal.data.network.api;

import android.content.Context;
import android.support.annotation.Nullable;

import de.jaltavo.core.common.R;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.interfaces.RestCommonInterface;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AliasFilter;
import de.jaltavo.core.common.internal.data.network.api.model.requests.DevicePushDetailsType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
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
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.common.internal.util.StringUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

/**
 * Calls the common PAYBACK REST endpoints using a configurable consumer id.
 */
public class RestAPICommonCore {

    /**
     * Used only in createCaptcha, to read the captcha URL string resource.
     */
    private final Context mContext;
    //region INTERFACES
    private final RestCommonInterface mCommonService;
    //endregion
    //region MEMBERS
    private String mGeneralConsumerId;
    /**
     * Builds every request body; this class only chooses the consumer id and performs the token
     * check.
     */
    private final RequestCommonGenerator mRequestCommonGenerator;
    //endregion
    public RestAPICommonCore(Context context, RestCommonInterface restCommonInterface, RequestCommonGenerator requestCommonGenerator) {
        // The consumer id is not set here and stays null until setConsumerId is called, so calls
        // that use mGeneralConsumerId need that call first.
        mContext = context;
        mCommonService = restCommonInterface;
        mRequestCommonGenerator = requestCommonGenerator;
    }

    /**
     * Same as the first constructor, but the consumer id is set at once, so calls can be made
     * without calling setConsumerId.
     */
    public RestAPICommonCore(Context context, RestCommonInterface restCommonInterface, RequestCommonGenerator requestCommonGenerator, String consumerId) {

        mContext = context;
        mCommonService = restCommonInterface;
        mRequestCommonGenerator = requestCommonGenerator;
        mGeneralConsumerId = consumerId;
    }

    /**
     * The id is read when a call method is invoked, so Singles created before this call keep the
     * old id in their path.
     */
    public void setConsumerId(String consumerId) {
        mGeneralConsumerId = consumerId;
    }

    /**
     * Create captcha and set the captcha URL from resources on the response.
     */
    public Single<Response<CreateCaptchaResponse>> createCaptcha() {
        // The request body is built when createCaptcha is called, not when the Single is
        // subscribed; the map step runs only when a Response arrives.
        return mCommonService.createCaptcha(
                mGeneralConsumerId,
                mRequestCommonGenerator.createCaptchaRequest())
                .map(new Function<Response<CreateCaptchaResponse>, Response<CreateCaptchaResponse>>() {
                    // Replaces whatever captchaURL the server sent with the app's string resource,
                    // mutating the body in place.
                    @Override
                    public Response<CreateCaptchaResponse> apply(Response<CreateCaptchaResponse> response) throws Exception {
                        // Retrofit leaves body() null for non-2xx responses, so error responses
                        // pass through without this change.
                        if (response.body() != null) {
                            response.body().captcha.captchaURL = mContext.getString(R.string.captcha_url);
                        }
                        // Returns the same Response object, now carrying the resource URL.
                        return response;
                    }
                });

    }

    /**
     * Get Member data from Backend.
     *
     * @param securityToken the PAYBACK security token
     * @return {@link GetMemberResponse}
     */
    public Single<Response<GetMemberResponse>> getMember(String securityToken) {

        // A blank token yields an errored Single, so the caller sees the failure on subscribe, the
        // same way as a network error.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getMember(mGeneralConsumerId, mRequestCommonGenerator.createMemberRequest(securityToken));
        else {
            // The generator is not called on this path, so it never receives a blank token.
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
    }

    /**
     * Get Member aliases from Backend.
     *
     * @param securityToken the PAYBACK security token
     * @return {@link GetMemberAliasesResponse}
     */
    public Single<Response<GetMemberAliasesResponse>> getMemberAliases(String securityToken) {
        // Passes a null filter; the generator decides what a null filter means in the request.
        return getMemberAliases(securityToken, null);
    }

    /**
     * Get Member aliases from Backend.
     *
     * @param securityToken the PAYBACK security token
     * @param aliasFilter   alias filter to get specific member alias
     * @return {@link GetMemberAliasesResponse}
     */
    public Single<Response<GetMemberAliasesResponse>> getMemberAliases(String securityToken, @Nullable AliasFilter aliasFilter) {
        // aliasFilter may be null; it is handed to the generator unchanged.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getMemberAliases(mGeneralConsumerId, mRequestCommonGenerator.createMemberAliasesRequest(securityToken, aliasFilter));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    /**
     * Save a new alias for the member.
     *
     * @param securityToken the PAYBACK security token
     * @param alias         the alias which should be stored
     * @param type          the alias type {@link AliasType}
     * @return {@link SetAssignedAliasResponse}
     */
    public Single<Response<SetAssignedAliasResponse>> setAssignedAlias(String securityToken, String alias, AliasType type) {

        // Only the token is checked; alias and type reach the generator as given, even when null.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.setAssignedAlias(mGeneralConsumerId, mRequestCommonGenerator.createSetAssignedAliasRequest(securityToken, alias, type));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    /**
     * Gets member's balances.
     *
     * @param securityToken the PAYBACK security token
     * @return {@link GetAccountBalanceResponse}
     */
    public Single<Response<GetAccountBalanceResponse>> getAccountBalance(String securityToken) {
        // No token check here, unlike most calls: a blank token is passed to the generator and the
        // server.
        return mCommonService.getAccountBalance(mGeneralConsumerId, mRequestCommonGenerator.createAccountBalanceRequest(securityToken));
    }

    /**
     * Gets member's balances; the given context is also used as consumer id of the call.
     *
     * @param securityToken the PAYBACK security token
     * @return {@link GetAccountBalanceResponse}
     */
    public Single<Response<GetAccountBalanceResponse>> getAccountBalance(String securityToken, String context, String daid) {
        // The context argument replaces mGeneralConsumerId as the path segment and is also given
        // to the generator along with daid, so this call ignores setConsumerId.
        return mCommonService.getAccountBalance(context, mRequestCommonGenerator.createAccountBalanceRequestForContext(securityToken, context, daid));
    }

    public Single<Response<CreateOauthGetAccessTokenResponse>> createOauthGetAccessToken(String clientId, String consumerId, String code){
        // The grant type is fixed to "authorization_code"; consumerId serves as both the path
        // segment and a body value, and no argument is checked.
        return mCommonService.createOauthGetAccessToken(consumerId, mRequestCommonGenerator.createOauthAccessTokenRequest("authorization_code", clientId, consumerId, code));
    }

    /**
     * Create an authorization code for the member.
     *
     * @param securityToken   the PAYBACK security token
     * @param accessTokenType the requested access token type
     * @return {@link CreateAuthorizationCodeResponse}
     */
    public Single<Response<CreateAuthorizationCodeResponse>> createAuthorizationCode(String securityToken, String accessTokenType) {
        if (!StringUtils.isBlank(securityToken)) {
            // accessTokenType is passed through unchecked.
            return mCommonService.createAuthorizationCode(mGeneralConsumerId, mRequestCommonGenerator.createAuthorizationCodeRequest(securityToken, accessTokenType));
        } else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    /**
     * Logs out an authenticated user from the api.
     *
     * @param securityToken the PAYBACK security token
     * @return {@link LogoutResponse}
     */
    public Single<Response<LogoutResponse>> logoutUser(String securityToken) {
        // Only a non-blank token sends the logout request; a blank one errors without contacting
        // the server.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.logout(mGeneralConsumerId, mRequestCommonGenerator.createLogoutRequest(securityToken));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    /**
     * @param securityToken the PAYBACK security token
     * @param pageSize      Maximum size of returned rows
     * @param startRow      Index of first returned row
     * @return {@link GetAccountTransactionsResponse}
     */
    public Single<Response<GetAccountTransactionsResponse>> getAccountTransactions(String securityToken, int pageSize, int startRow) {
        // pageSize and startRow are passed unchanged with no range check, so zero or negative
        // values go to the server as they are.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getAccountTransactions(mGeneralConsumerId, mRequestCommonGenerator.createAccountTransactionsRequest(securityToken, pageSize, startRow));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<GetFeedStructureResponse>> getFeedStructure(String securityToken, String feedContext) {
        // feedContext is not checked; only the token guards this call.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getFeedStructure(mGeneralConsumerId, mRequestCommonGenerator.createFeedStructureRequest(securityToken, feedContext));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<GetFeedTeaserResponse>> getFeedTeaser(String securityToken, String internalFeedID, String[] ids) {
        // ids may be null or empty; it goes to the generator as given.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getFeedTeaser(mGeneralConsumerId, mRequestCommonGenerator.createFeedTeaserRequest(securityToken, internalFeedID, ids));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<GetFeedTeaserResponse>> getFeedTeaser(String securityToken, String internalFeedID, String[] ids, String consumerId) {
        // consumerId goes only into the body via the partner request builder, while the URL path
        // still uses mGeneralConsumerId.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getFeedTeaser(mGeneralConsumerId, mRequestCommonGenerator.createFeedTeaserRequestForPartner(securityToken, internalFeedID, ids, consumerId));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<GetCollectEventDetailsResponse>> getCollectEventDetails(String securityToken, String id, String context) {
        // id and context are not checked before the request is built.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getCollectEventDetails(mGeneralConsumerId, mRequestCommonGenerator.createCollectEventDetailsRequest(securityToken, id, context));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<SetCouponViewedResponse>> setCouponViewed(String securityToken, List<String> ids) {
        // The list of coupon ids is passed to the generator unchanged; an empty list still sends a
        // request.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.setCouponViewed(mGeneralConsumerId, mRequestCommonGenerator.createSetCouponViewedRequest(securityToken, ids));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<GetContentSubscriptionsResponse>> getContentSubscriptions(String securityToken) {
        // Reads the subscriptions whose entries updateContentSubscriptions can send back.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.getContentSubscriptions(mGeneralConsumerId, mRequestCommonGenerator.createContentSubscriptionsRequest(securityToken));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<UpdateContentSubscriptionsResponse>> updateContentSubscriptions(String securityToken, List<ContentSubscriptionType> contentSubscriptionTypes) {
        // The list goes to the generator as given; a null or empty list is not rejected here.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.updateContentSubscriptions(mGeneralConsumerId, mRequestCommonGenerator.createUpdateContentSubscriptionsRequest(securityToken, contentSubscriptionTypes));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<SetPushTokenResponse>> setPushToken(String securityToken, DevicePushDetailsType devicePushDetailsType) {
        // devicePushDetailsType is not checked; only the token guards the call.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.setPushToken(mGeneralConsumerId, mRequestCommonGenerator.createSetPushTokenRequest(securityToken, devicePushDetailsType));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }

    public Single<Response<SetSecretResponse>> setSecret(String securityToken, String serviceLoginId, SecretType secretType) {
        // serviceLoginId and secretType pass unchecked to the generator.
        if (!StringUtils.isBlank(securityToken))
            return mCommonService.setSecret(mGeneralConsumerId, mRequestCommonGenerator.createSetSecretRequest(securityToken, serviceLoginId, secretType));
        else
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
    }
}
