/*
 * Sends loyalty-program API calls as RxJava Singles of Retrofit responses. Each method builds a
 * request body with one of two request generators and passes it to the REST interface, together
 * with the consumer principal read once at construction. Many token-bound calls first check the
 * token or client id. If it is blank, they return a failed Single instead of building a request.
 * The barcode and digital-alias calls go through a private helper that serves a response stored in
 * shared preferences until it expires, and otherwise performs the call and may store its body. A
 * block of methods passes its arguments unchanged to a shared common core.
 */
package de.jaltavo.core.data.network.api;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AliasFilter;
import de.jaltavo.core.common.internal.data.network.api.model.requests.DevicePushDetailsType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ActivateCouponResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.AuthenticateResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateAuthorizationCodeResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateCaptchaResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateShoppingContextResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ForgotPasswordResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountBalanceResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountTransactionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCollectEventDetailsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponCodeResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberAliasesResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.LogoutResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.RecordServiceRequestResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.RegisterTrackingReferenceResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetAssignedAliasResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetCouponViewedResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetPushTokenResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.SetSecretResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalReferenceType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PrincipalSecretType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.network.api.interfaces.RestInterface;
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
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;
import de.jaltavo.core.data.network.api.model.types.ReplacementReasonType;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.persistence.cache.Cacheable;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.tracking.campaigns.AffiliateTracking;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

/**
 * Every field is assigned only in the constructor and only read afterwards, so the public calls
 * carry no state between them and can be made in any order.
 */
public class RestApiCore {
    //region Fields

    private final RestInterface mRestInterface;
    /**
     * Builds the bodies for authentication, password reset, coupons, shopping context, member
     * updates, branches, barcode, digital alias, card replacement and alias release.
     */
    private final RequestGenerator mRequestGenerator;
    /**
     * Builds the bodies for entitlement consents, external member references, advertisements and
     * tracking references.
     */
    private final RequestCommonGenerator mRequestCommonGenerator;
    /**
     * Read and written only by getWithCache, which keeps cached response bodies under
     * string-resource keys.
     */
    private SharedPrefManager mSharedPrefManager;
    /**
     * Used by getWithCache to resolve the key resource and passed to isExpired so expiry can
     * depend on configuration.
     */
    private PaybackConfig mPaybackConfig;
    /**
     * Target of the pure delegation methods, which add no blank check of their own in this class.
     */
    private RestAPICommonCore mRestAPICommonCore;
    /**
     * First argument of every mRestInterface call; fixed for the life of this instance, so a later
     * environment change is not picked up here.
     */
    private final String mConsumerID;

    //endregion
    //region Constructor

    public RestApiCore(RestInterface restInterface, RequestGenerator requestGenerator,
                       RequestCommonGenerator requestCommonGenerator, SharedPrefManager sharedPrefManager,
                       PaybackConfig paybackConfig, RestAPICommonCore restAPICommonCore,
                       EnvironmentManager environmentManager) {
        mRestInterface = restInterface;
        mRequestGenerator = requestGenerator;
        mRequestCommonGenerator = requestCommonGenerator;
        mSharedPrefManager = sharedPrefManager;
        mPaybackConfig = paybackConfig;
        mRestAPICommonCore = restAPICommonCore;

        // Reads the consumer principal of the environment that is current when this object is
        // built.
        mConsumerID = environmentManager.getCurrentEnvironment().getPayback().getConsumerPrincipal();
    }

    //endregion
    //region Rest Calls

    public Single<Response<AuthenticateResponse>> authenticate(String clientId, AliasType type,
                                                               String aliasValue, SecretType secretType, String secret, String deviceId) {
        // No blank check here, because this call creates the session from alias and secret rather
        // than using an existing token.
        return mRestInterface.authenticate(mConsumerID,
                mRequestGenerator.createAuthenticateRequest(clientId, type, aliasValue, secretType, secret, deviceId));
    }

    public Single<Response<AuthenticateResponse>> refreshAuthenticate(String refreshToken) {
        // Exchanges a refresh token for a new authentication response; the token is not checked
        // for blankness before the request is built.
        return mRestInterface.refreshAuthentication(mConsumerID, mRequestGenerator.createRefreshAuthenticationRequest(refreshToken));
    }

    public Single<Response<ForgotPasswordResponse>> forgotPassword(PrincipalSecretType principalType, String principalValue,
                                                                   AliasType aliasType, String aliasValue, String email) {
        // Sends the principal, alias and email together in one request; nothing here checks which
        // of them is filled.
        return mRestInterface.forgotPassword(mConsumerID, mRequestGenerator.createForgotPasswordRequest(principalType, principalValue, aliasType, aliasValue, email));
    }

    public Single<Response<GetEntitlementConsentsResponse>> getEntitlementConsents(String token) {
        // Guard shared by many token-bound calls: a blank token never reaches the request
        // generator or the network.
        if (StringUtils.isBlank(token)) {
            // The error is delivered to the subscriber as a failed Single, not thrown, so callers
            // handle it in the same onError path as network errors.
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.getEntitlementConsents(mConsumerID, mRequestCommonGenerator.createEntitlementConsentsRequest(token));
    }

    /**
     * Reuses the entitlement-consents endpoint but identifies the member by card number and alias
     * type instead of a token, which is why there is no token guard.
     */
    public Single<Response<GetEntitlementConsentsResponse>> checkCardnumberLoginMethod(String cardnumber, AliasType aliasType) {
        return mRestInterface.getEntitlementConsents(mConsumerID, mRequestCommonGenerator.createEntitlementConsentsRequestByAlias(cardnumber, aliasType));
    }

    /**
     * A null reference type is passed through unchanged to the request generator.
     */
    public Single<Response<GetExternalMemberReferencesResponse>> getExternalMemberReferences(String token, @Nullable ExternalReferenceType externalReferenceType) {
        if (StringUtils.isBlank(token)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.getExternalMemberReferences(mConsumerID, mRequestCommonGenerator.createExternalMemberReferencesRequest(token, externalReferenceType));
    }

    /**
     * Page number and page size go to the request as given, with no range check.
     */
    public Single<Response<GetAdvertisementsResponse>> getAdvertisments(String token, int pageNumber, int pageSize) {
        if (StringUtils.isBlank(token)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.getAdvertisements(mConsumerID, mRequestCommonGenerator.createAdvertisementsRequest(token, pageNumber, pageSize));
    }

    /**
     * The consent list is handed to the generator as is; an empty or null list is not rejected
     * here.
     */
    public Single<Response<UpdateEntitlementConsentsResponse>> updateEntitlementConsents(String token, List<EntitlementConsentType> entitlementConsentParameters) {
        if (StringUtils.isBlank(token)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.updateEntitlementConsents(mConsumerID, mRequestCommonGenerator.createUpdateEntitlementConsentsRequest(token, entitlementConsentParameters));
    }

    /**
     * The barcode response is cached under a fixed key, so the cache entry is not tied to the
     * token passed in.
     */
    public Single<Response<GetAliasBarcodeCodeResponse>> getAliasBarcodeCode(String token, CachePolicy cachePolicy) {
        if (StringUtils.isBlank(token)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        // The network Single is built inside the lambda, so the request is created only on a cache
        // miss or expiry; the error-handling and retry transformer receives the token and this
        // instance.
        return getWithCache(() -> mRestInterface.getAliasBarcodeCode(mConsumerID, mRequestGenerator.createGetAliasBarcodeCodeRequest(token)).compose(Transformers.withErrorHandlingAndRetry(token, this)), GetAliasBarcodeCodeResponse.class, cachePolicy, R.string.ALIASBARCODE_RESPONSE_PERSISTANCE_KEY);
    }

    /**
     * The cache key is fixed, so while an entry is present and unexpired the stored response is
     * returned whatever barcodeContent is passed.
     */
    public Single<Response<CreateDigitalAliasResponse>> createDigitalAlias(String token, String barcodeContent, CachePolicy cachePolicy) {
        if (StringUtils.isBlank(token)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return getWithCache(() -> mRestInterface.createDigitalAlias(mConsumerID, mRequestGenerator.createCreateDigitalAliasRequest(token, barcodeContent)).compose(Transformers.withErrorHandlingAndRetry(token, this)), CreateDigitalAliasResponse.class, cachePolicy, R.string.DIGITALALIAS_RESPONSE_PERSISTANCE_KEY);
    }

    /**
     * Returns the cached response while it is present and not expired, otherwise runs the call
     * and stores its body when the policy allows caching.
     */
    private <T extends MessageResponse & Cacheable> Single<Response<T>> getWithCache(Callable<Single<Response<T>>> callable, Class<T> clazz, CachePolicy cachePolicy, @StringRes int persitanceKeyName) {
        // Turns the resource id into the actual preference key string.
        String persitanceKey = mPaybackConfig.getStringResource(persitanceKeyName);
        // A missing entry yields null through the default, which the next check treats as a cache
        // miss.
        T responseFromCache = mSharedPrefManager.getOrDefault(persitanceKey, clazz, null);
        Single<Response<T>> result;

        // A call is made when nothing is stored or the stored body reports itself expired for this
        // policy and configuration.
        if (responseFromCache == null || responseFromCache.isExpired(mPaybackConfig, cachePolicy)) {
            Single<Response<T>> response;

            try {
                // Building the request can throw synchronously; catching it here turns the failure
                // into an error Single so the method always returns a Single.
                response = callable.call();
            } catch (Exception e) {
                response = Single.error(e);
            }

            // The callback given to doOnSuccess writes r.body() under the key only for USE_CACHE. Any other
            // policy never writes the cache, though it may still read it above.
            result = response.doOnSuccess(
                    r -> {
                        if (cachePolicy == CachePolicy.USE_CACHE) {
                            mSharedPrefManager.put(persitanceKey, r.body());
                        }
                    }
            );
        } else {
            // Wraps the cached body in a successful Retrofit Response, so callers cannot tell a
            // cached result from a live one by the response type.
            result = Single.just(Response.success(responseFromCache));
        }

        return result;
    }

    /**
     * The location is handed to the request generator, which places it in the coupon request.
     */
    public Single<Response<GetCouponsResponse>> getCoupons(String token, Location location) {
        if (StringUtils.isBlank(token)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.getCoupons(mConsumerID, mRequestGenerator.createGetCouponsRequest(token, location));
    }

    /**
     * Guards clientId the same way as a token and reports TOKEN_MISSING when it is blank.
     */
    public Single<Response<ActivateCouponResponse>> activateCoupon(String clientId, Coupon coupon, boolean isActivation) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        // The isActivation flag goes into the request together with the coupon.
        return mRestInterface.activateCoupon(mConsumerID, mRequestGenerator.createActivateCouponRequest(clientId, coupon, isActivation));
    }

    /**
     * Only the client id is checked; a blank couponId still reaches the request generator.
     */
    public Single<Response<GetCouponCodeResponse>> getCouponCode(String clientId, String couponId) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.getCouponCode(mConsumerID, mRequestGenerator.createGetCouponCodeRequest(clientId, couponId));
    }

    /**
     * Alias value, tracking code and affiliate data go unchecked into the request.
     */
    public Single<Response<CreateShoppingContextResponse>> createShoppingContext(String clientId, String aliasValue, String trackingCode, AffiliateTracking affiliateTracking) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.createShoppingContext(mConsumerID, mRequestGenerator.createCreateShoppingContextRequest(clientId, aliasValue, trackingCode, affiliateTracking));
    }

    /**
     * First of three updateMember overloads that share the guard and endpoint and differ only in
     * how the request body is made: here from a ready request object.
     */
    public Single<Response<UpdateMemberResponse>> updateMember(String clientId, UpdateMemberRequest updateMemberRequest) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.updateMember(mConsumerID, mRequestGenerator.prepareUpdateMemberRequest(clientId, updateMemberRequest));
    }

    /**
     * Builds the update body from a stored member response alone.
     */
    public Single<Response<UpdateMemberResponse>> updateMember(String clientId, GetMemberResponse getMemberResponseStored) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.updateMember(mConsumerID, mRequestGenerator.createUpdateMemberRequestFromResponse(clientId, getMemberResponseStored));
    }

    /**
     * Builds the update body from both the stored member response and a user-input response.
     */
    public Single<Response<UpdateMemberResponse>> updateMember(String clientId, GetMemberResponse getMemberResponseStored,
                                                               GetMemberResponse getMemberResponseUserInput) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.updateMember(mConsumerID, mRequestGenerator.createUpdateMemberRequest(clientId, getMemberResponseStored, getMemberResponseUserInput));
    }

    /**
     * Uses the common request generator, unlike the other member calls near it.
     */
    public Single<Response<RegisterTrackingReferenceResponse>> registerTrackingReference(String clientId, String trackingReference) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.registerTrackingReference(mConsumerID, mRequestCommonGenerator.createTrackingReferenceRequest(clientId, trackingReference));
    }

    /**
     * requestType and optInChannel are passed as raw ints with no validation here.
     */
    public Single<Response<RecordServiceRequestResponse>> recordServiceRequest(String clientId, int requestType, int optInChannel, String couponId) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.recordServiceRequest(mConsumerID, mRequestGenerator.createRecordServiceRequest(clientId, requestType, optInChannel, couponId));
    }

    /**
     * No guard: the branch lookup needs only the branch context, not a client id.
     */
    public Single<Response<GetBranchResponse>> getBranch(BranchContextType branchContext) {
        return mRestInterface.getBranch(mConsumerID, mRequestGenerator.createGetBranchRequest(branchContext));
    }

    /**
     * Location must be non-null by annotation; the partner list, limit and maximum distance may be
     * null and are passed through.
     */
    public Single<Response<GetBranchesResponse>> getBranches(@NonNull String clientId, @NonNull Location location,
                                                             @Nullable List<PartnerContextType> partnerContexts, @Nullable Integer limit, @Nullable BigDecimal maxDistance) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        // The same limit value fills two consecutive parameters of the generator, and its last
        // three parameters are always null in this call.
        return mRestInterface.getBranches(mConsumerID, mRequestGenerator.createGetBranchesRequest(clientId, location, partnerContexts, limit, limit, maxDistance, null, null, null));
    }

    public Single<Response<GetCouponBranchesResponse>> getCouponBranches(@NonNull String clientId, @NonNull Location location,
                                                                         int distance, int offerId) {
        if (StringUtils.isBlank(clientId)) {
            // Unlike the other guards, a blank clientId here yields the DEFAULT error code with an
            // explicit message.
            return Single.error(new PaybackError("Coupon ID is null/empty, getCouponBranches call failed", PaybackError.ErrorCodes.DEFAULT));
        }
        // Distance and offer id are passed as plain ints for the coupon branch request.
        return mRestInterface.getCouponBranches(mConsumerID, mRequestGenerator.createGetCouponBranchesRequest(clientId, location, distance, offerId));
    }
    public Single<Response<CreateCaptchaResponse>> createCaptcha() {
        // From here to setSecret each method delegates directly to the common core, which decides
        // any validation and error handling for those calls.
        return mRestAPICommonCore.createCaptcha();
    }

    public Single<Response<GetMemberResponse>> getMember(String clientId) {
        return mRestAPICommonCore.getMember(clientId);
    }

    public Single<Response<GetMemberAliasesResponse>> getMemberAliases(String clientId) {
        return mRestAPICommonCore.getMemberAliases(clientId);
    }

    public Single<Response<GetMemberAliasesResponse>> getMemberAliases(String clientId, @Nullable AliasFilter aliasFilter) {
        return mRestAPICommonCore.getMemberAliases(clientId, aliasFilter);
    }

    public Single<Response<SetAssignedAliasResponse>> setAssignedAlias(String clientId, String aliasValue, AliasType type) {
        return mRestAPICommonCore.setAssignedAlias(clientId, aliasValue, type);
    }

    public Single<Response<GetAccountBalanceResponse>> getAccountBalance(String clientId) {
        return mRestAPICommonCore.getAccountBalance(clientId);
    }

    public Single<Response<CreateAuthorizationCodeResponse>> createAuthorizationCode(String clientId, String redirectUri) {
        return mRestAPICommonCore.createAuthorizationCode(clientId, redirectUri);
    }

    public Single<Response<LogoutResponse>> logoutUser(String clientId) {
        return mRestAPICommonCore.logoutUser(clientId);
    }

    public Single<Response<GetAccountTransactionsResponse>> getAccountTransactions(String clientId, int offset, int fetchSize) {
        // Offset and fetch size are passed through for paging of the transaction list.
        return mRestAPICommonCore.getAccountTransactions(clientId, offset, fetchSize);
    }

    public Single<Response<GetFeedStructureResponse>> getFeedStructure(String clientId, String partnerId) {
        return mRestAPICommonCore.getFeedStructure(clientId, partnerId);
    }

    public Single<Response<GetFeedTeaserResponse>> getFeedTeaser(String clientId, String teaserGroupId, String[] teaserIds) {
        return mRestAPICommonCore.getFeedTeaser(clientId, teaserGroupId, teaserIds);
    }

    public Single<Response<GetFeedTeaserResponse>> getFeedTeaser(String clientId, String teaserGroupId, String[] teaserIds, String partnerId) {
        // Overload that adds a partner id to the teaser lookup; the other form leaves it out.
        return mRestAPICommonCore.getFeedTeaser(clientId, teaserGroupId, teaserIds, partnerId);
    }

    public Single<Response<GetCollectEventDetailsResponse>> getCollectEventDetails(String clientId, String eventId, String eventToken) {
        return mRestAPICommonCore.getCollectEventDetails(clientId, eventId, eventToken);
    }

    public Single<Response<SetCouponViewedResponse>> setCouponViewed(String clientId, List<String> couponIds) {
        // The coupon id list is forwarded as is.
        return mRestAPICommonCore.setCouponViewed(clientId, couponIds);
    }

    public Single<Response<GetContentSubscriptionsResponse>> getContentSubscriptions(String clientId) {
        return mRestAPICommonCore.getContentSubscriptions(clientId);
    }

    public Single<Response<UpdateContentSubscriptionsResponse>> updateContentSubscriptions(String clientId,
                                                                                           List<ContentSubscriptionType> contentSubscriptionUpdateParameters) {
        return mRestAPICommonCore.updateContentSubscriptions(clientId, contentSubscriptionUpdateParameters);
    }

    public Single<Response<SetPushTokenResponse>> setPushToken(String clientId, DevicePushDetailsType pushDetails) {
        return mRestAPICommonCore.setPushToken(clientId, pushDetails);
    }

    public Single<Response<SetSecretResponse>> setSecret(String clientId, String newSecret, SecretType secretType) {
        return mRestAPICommonCore.setSecret(clientId, newSecret, secretType);
    }

    /**
     * Parameters are annotated non-null, but only clientId is checked at runtime.
     */
    public Single<Response<ReplaceCardResponse>> replaceCard(@NonNull String clientId, @NonNull String aliasValue, @NonNull ReplacementReasonType replacementReason) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        return mRestInterface.replaceCard(mConsumerID, mRequestGenerator.createReplaceCardRequest(clientId, aliasValue, replacementReason));
    }

    /**
     * Releasing a protected alias needs the generated alias type and issuer id besides the client
     * id.
     */
    public Single<Response<ReleaseProtectedAliasResponse>> releaseProtectedAlias(String clientId, GeneratedAliasType aliasType, String issuerId) {
        if (StringUtils.isBlank(clientId)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }
        // Same pattern as the other guarded calls: the request generator builds the body, and the
        // consumer principal is sent alongside it.
        return mRestInterface.releaseProtectedAlias(mConsumerID, mRequestGenerator.createReleaseProtectedAliasRequest(clientId, aliasType, issuerId));
    }

    //endregion
}
