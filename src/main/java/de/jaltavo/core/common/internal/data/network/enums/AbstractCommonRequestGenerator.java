package de.jaltavo.core.common.internal.data.network.enums;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltavo.core.common.internal.data.network.api.AbstractBaseRequestGenerator;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AliasFilter;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AssignedAliasType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateAuthorizationCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateCaptchaRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateOauthGetAccessTokenRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.DevicePushDetailsType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAccountBalanceRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAccountTransactionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAdvertisementsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCollectEventDetailsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetContentSubscriptionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetEntitlementConsentsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetExternalMemberReferencesRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetFeedStructureRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetFeedTeaserRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetMemberAliasesRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.LogoutRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.RegisterTrackingReferenceRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetAssignedAliasRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetCouponViewedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetPushTokenRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetSecretRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateContentSubscriptionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateEntitlementConsentsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CollectEventFilterType;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalReferenceType;
import de.jaltavo.core.common.internal.data.network.api.model.types.FeedFilterType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAliasAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberIdentificationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSecuritySetType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSecurityType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PaginationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerDisplayContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SortType;
import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserFilter;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Abstract request generator implementation. This class is responsible for preparing data for each
 * request type.
 *
 */
public abstract class AbstractCommonRequestGenerator extends AbstractBaseRequestGenerator {

	/**
	 * Initializes the request generator.
	 *
	 * @param consumerKey consumer key for request identification
	 * @param consumerSecret consumer secret for request identification
	 */
	public AbstractCommonRequestGenerator(@NonNull String consumerKey, @NonNull String consumerSecret) {
		// The key and secret go to the base generator. Every factory below calls
		// applyConsumerIdentification on the request it builds, most of them in the one-argument
		// form.
		super(consumerKey, consumerSecret);
	}

	/**
	 * Creates a request for creating a new captcha
	 *
	 * @return request for creating a new captcha
	 */
	public CreateCaptchaRequest createCaptchaRequest() {
		// Captcha requests carry only consumer identification; no member token is attached.
		final CreateCaptchaRequest request = new CreateCaptchaRequest();
		applyConsumerIdentification(request);
		return request;
	}

	/**
	 * Builds a token-authenticated lookup of one collect event, selected by receipt number and
	 * partner short name. The partner context is always created, so a null partnerShortName still
	 * yields a non-null partner object whose name is null.
	 */
	public GetCollectEventDetailsRequest createCollectEventDetailsRequest(final String token, final String receiptNumber,
																			final String partnerShortName) {
		final GetCollectEventDetailsRequest getCollectEventDetailsRequest = new GetCollectEventDetailsRequest();
		applyConsumerIdentification(getCollectEventDetailsRequest);
		getCollectEventDetailsRequest.authentication = new MemberTokenAuthenticationType();
		getCollectEventDetailsRequest.authentication.token = token;

		final CollectEventFilterType collectEventFilter = new CollectEventFilterType();
		final PartnerContextType partner = new PartnerContextType();
		partner.partnerShortName = partnerShortName;
		collectEventFilter.partner = partner;
		collectEventFilter.receiptNumber = receiptNumber;
		getCollectEventDetailsRequest.collectEventFilter = collectEventFilter;

		return getCollectEventDetailsRequest;
	}

	/***
	 * create a entitlement consents request
	 * @param token token
	 * @return {@link GetEntitlementConsentsRequest}
	 */
	public final GetEntitlementConsentsRequest createEntitlementConsentsRequest(final String token) {
		// Final, like createMemberRequest, so subclasses cannot change how these
		// token-authenticated requests are built.
		final GetEntitlementConsentsRequest request = new GetEntitlementConsentsRequest();
		applyConsumerIdentification(request);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		return request;
	}

	/**
	 * Creates an entitlement consents request authenticated by alias without a secret.
	 *
	 * @param alias member alias
	 * @param aliasType type of alias
	 * @return {@link GetEntitlementConsentsRequest}
	 */
	public GetEntitlementConsentsRequest createEntitlementConsentsRequestByAlias(final String alias, final AliasType aliasType) {
		// Authenticates by alias instead of by token. A null aliasType fails here with a
		// NullPointerException.
		final GetEntitlementConsentsRequest request = new GetEntitlementConsentsRequest();
		applyConsumerIdentification(request);

		final MemberAliasAuthenticationType authentication = new MemberAliasAuthenticationType();
		authentication.identification = new MemberIdentificationType();
		authentication.identification.alias = alias;
		authentication.identification.aliasType = aliasType.getAliasType();

		// No secret is sent. Both fields carry SecretType.NONE's code: secret holds its decimal
		// string form and secretType holds the raw value.
		final MemberSecurityType security = new MemberSecurityType();
		security.secret = String.valueOf(SecretType.NONE.getSecretType());
		security.secretType = SecretType.NONE.getSecretType();

		authentication.security = security;
		request.authentication = authentication;

		return request;
	}

	/**
	 * Creates a member request using the given authentication
	 *
	 * @param token authentication token
	 * @return member request for the current authentication
	 */
	public final GetMemberRequest createMemberRequest(final String token) {
		final GetMemberRequest request = new GetMemberRequest();
		applyConsumerIdentification(request);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		return request;
	}

	/**
	 * Creates an entitlement consent update request
	 *
	 * @param token authentication token
	 * @param entitlementConsentListItem updated list of entitlement consents
	 * @return request for updating entitlement consent list.
	 */
	public UpdateEntitlementConsentsRequest createUpdateEntitlementConsentsRequest(final String token,
			final List<EntitlementConsentType> entitlementConsentListItem) {
		final UpdateEntitlementConsentsRequest request = new UpdateEntitlementConsentsRequest();
		applyConsumerIdentification(request);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		// The list is stored as given and is not copied, so later changes by the caller show up in
		// the request.
		request.entitlementConsentListItem = entitlementConsentListItem;

		return request;
	}

	/**
	 * Creates request for generating authorization code
	 *
	 * @param token authentication token
	 * @param clientID clientID of auth code request response intended consumer
	 * @return request for generating authorization code
	 */
	public CreateAuthorizationCodeRequest createAuthorizationCodeRequest(final String token, final String clientID) {
		final CreateAuthorizationCodeRequest authorizationCodeRequest = new CreateAuthorizationCodeRequest();
		applyConsumerIdentification(authorizationCodeRequest);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		authorizationCodeRequest.authentication = authentication;

		authorizationCodeRequest.clientID = clientID;
		// responseType and state are fixed for every call and do not depend on token or clientID.
		authorizationCodeRequest.responseType = 0;
		authorizationCodeRequest.state = "1";

		return authorizationCodeRequest;
	}

	/**
	 * Creates a request for retrieving info about account balance
	 *
	 * @param token authentication token
	 * @return request for retrieving account balance
	 */
	public GetAccountBalanceRequest createAccountBalanceRequest(final String token) {
		final GetAccountBalanceRequest request = new GetAccountBalanceRequest();
		applyConsumerIdentification(request);
		request.authentication = new MemberTokenAuthenticationType();
		request.authentication.token = token;
		return request;
	}

	/**
	 * Creates a request for retrieving info about account balance for a specific context
	 *
	 * @param token authentication token
	 * @return request for retrieving account balance
	 */
	public GetAccountBalanceRequest createAccountBalanceRequestForContext(final String token, final String consumerKey, final String consumerSecret) {
		// Same as createAccountBalanceRequest, but the request is identified with the consumer key
		// and secret passed here. This lets one generator query the balance for another consumer
		// context.
		final GetAccountBalanceRequest request = new GetAccountBalanceRequest();
		applyConsumerIdentification(request, consumerKey, consumerSecret);
		request.authentication = new MemberTokenAuthenticationType();
		request.authentication.token = token;
		return request;
	}

	/**
	 * Builds an OAuth access-token exchange for the given authorization code. No member token is
	 * set; only the passed consumer credentials identify the request.
	 */
	public CreateOauthGetAccessTokenRequest createOauthAccessTokenRequest(final String grantType, final String code,
			final String consumerKey, final String consumerSecret) {
		final CreateOauthGetAccessTokenRequest createOauthGetAccessTokenRequest = new CreateOauthGetAccessTokenRequest();
		applyConsumerIdentification(createOauthGetAccessTokenRequest, consumerKey, consumerSecret);
		createOauthGetAccessTokenRequest.code = code;
		// Locale.ROOT keeps the upper-casing independent of the device locale. For example,
		// "authorization_code" becomes "AUTHORIZATION_CODE" even under a Turkish locale, where 'i'
		// would otherwise map to a dotted capital. A null grantType throws a NullPointerException.
		createOauthGetAccessTokenRequest.grantType = grantType.toUpperCase(Locale.ROOT);
		return createOauthGetAccessTokenRequest;
	}

	/**
	 * create request to get external member reference
	 * @param token token
	 * @param externalMemberReferenceFilter filter
	 * @return {@link GetExternalMemberReferencesRequest}
	 */
	public GetExternalMemberReferencesRequest createExternalMemberReferencesRequest(final String token,
			final @Nullable ExternalReferenceType externalMemberReferenceFilter) {
		final GetExternalMemberReferencesRequest getExternalMemberReferencesRequest = new GetExternalMemberReferencesRequest();
		applyConsumerIdentification(getExternalMemberReferencesRequest);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		getExternalMemberReferencesRequest.authentication = authentication;
		// Assigned as is, so a null filter leaves externalMemberReferenceFilter null.
		getExternalMemberReferencesRequest.externalMemberReferenceFilter = externalMemberReferenceFilter;

		return getExternalMemberReferencesRequest;
	}

	/**
	 * create request to get member aliases
	 * @param token token
	 * @param aliasFilter filter
	 * @return {@link GetMemberAliasesRequest}
	 */
	public GetMemberAliasesRequest createMemberAliasesRequest(final String token, final AliasFilter aliasFilter) {
		final GetMemberAliasesRequest getMemberAliasesRequest = new GetMemberAliasesRequest();
		applyConsumerIdentification(getMemberAliasesRequest);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		getMemberAliasesRequest.authentication = authentication;

		// A null filter leaves aliasFilter at whatever value GetMemberAliasesRequest gives it on
		// construction.
		if (aliasFilter != null) {
			getMemberAliasesRequest.aliasFilter = aliasFilter;
		}

		return getMemberAliasesRequest;
	}

	/**
	 * create a logout request
	 * @param token token
	 * @return {@link LogoutRequest}
	 */
	public LogoutRequest createLogoutRequest(final String token) {
		final LogoutRequest logoutRequest = new LogoutRequest();
		applyConsumerIdentification(logoutRequest);

		// Logout puts the token directly on the request rather than wrapping it in a
		// MemberTokenAuthenticationType.
		logoutRequest.token = token;

		return logoutRequest;
	}

	/**
	 * Creates a request for retrieving the feed structure using the given authentication and
	 * userContextShortName (client).
	 *
	 * @param token authentication token
	 * @param userContextShortName key identifying the client.
	 * @return feed structure request for the current authentication token
	 */
	public GetFeedStructureRequest createFeedStructureRequest(final String token, final String userContextShortName) {
		final GetFeedStructureRequest feedStructureRequest = new GetFeedStructureRequest();
		applyConsumerIdentification(feedStructureRequest);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		feedStructureRequest.authentication = authentication;

		final FeedFilterType feedFilter = new FeedFilterType();
		feedFilter.userContextShortName = userContextShortName;
		feedStructureRequest.feedFilter = feedFilter;

		return feedStructureRequest;
	}

	/**
	 * Creates a request for retrieving modules required for the dashboard feed using the given
	 * authentication and userContextShortName (client). Passing additional filter context
	 * shortNames as string array is always optional.
	 *
	 * @param token authentication token
	 * @param userContextShortName key identifying the client.
	 * @return teaser request for the current authentication token
	 */
	public GetFeedTeaserRequest createFeedTeaserRequest(final String token, final String userContextShortName,
														final String[] contextShortNames) {

		// Delegates with a null partner, so the teaser filter gets no partner restriction.
		return createFeedTeaserRequestForPartner(token, userContextShortName, contextShortNames, null);
	}

	/**
	 * Creates a request for retrieving modules required for the dashboard feed using the given
	 * authentication and userContextShortName (client). Passing additional filter context
	 * shortNames as string array is always optional. Specifying a partner short name will only
	 * retrieve dashboard modules relevant for the specified partner.
	 *
	 * @param token authentication token
	 * @param userContextShortName key identifying the client.
	 * @param contextShortNames additional context shortNames
	 * @param partnerShortName shortName of partner for which only relevant dashboard modules should be retrieved
	 * @return teaser request for the current authentication token
	 */
	public GetFeedTeaserRequest createFeedTeaserRequestForPartner(final String token, final String userContextShortName,
																  final String[] contextShortNames, final @Nullable String partnerShortName) {
		final GetFeedTeaserRequest feedTeaserRequest = new GetFeedTeaserRequest();
		applyConsumerIdentification(feedTeaserRequest);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		feedTeaserRequest.authentication = authentication;

		// The teaser filter is always present and always carries userContextShortName; only the
		// partner part is optional.
		feedTeaserRequest.teaserFilter = new TeaserFilter();
		feedTeaserRequest.teaserFilter.userContextShortName = userContextShortName;


		// When StringUtils.isBlank reports partnerShortName as blank, teaserFilter.partner stays
		// unset and modules are not narrowed to one partner.
		if (!StringUtils.isBlank(partnerShortName)) {
			feedTeaserRequest.teaserFilter.partner = new PartnerDisplayContextType();
			feedTeaserRequest.teaserFilter.partner.partnerShortName = partnerShortName;
		}
		return feedTeaserRequest;
	}

	/**
	 * Creates an account transactions request for retrieving a history with sorting, filtering, and
	 * pagination.
	 *
	 * @param token authentication token
	 * @param offset paging page offset
	 * @param pageSize page size
	 * @return request for account transactions
	 */
	public GetAccountTransactionsRequest createAccountTransactionsRequest(final String token, final int offset, final int pageSize) {
		final GetAccountTransactionsRequest getAccountTransactionsRequest = new GetAccountTransactionsRequest();
		applyConsumerIdentification(getAccountTransactionsRequest);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		getAccountTransactionsRequest.authentication = authentication;

		final PaginationType pagination = new PaginationType();

		// no sorting criteria
		final SortType sortOptions = new SortType();
		// An empty criteria string with direction 0 is sent, rather than leaving sortOptions out.
		sortOptions.criteria = "";
		sortOptions.direction = BigInteger.valueOf(0);

		pagination.sortOptions = sortOptions;
		// Each int is converted through its decimal string and no range check is made, so negative
		// values are sent as given. For example, offset 40 and pageSize 20 become BigInteger 40
		// and 20.
		pagination.offset = new BigInteger(String.valueOf(offset));
		pagination.pageSize = new BigInteger(String.valueOf(pageSize));

		getAccountTransactionsRequest.pagination = pagination;

		// start using a fixed date in the past
		final String startDate = "1990-01-01";
		// Together with the end date below, this asks for the whole history up to the moment the
		// request is built, not a sliding window.
		getAccountTransactionsRequest.beginOfIntervalOfInterest = startDate;
		final DateTime nowUtc = DateTime.now();
		// The end date is taken when the method runs, so a request built earlier and sent later
		// ends at its build time.
		getAccountTransactionsRequest.endOfIntervalOfInterest = DateConverter.isoDateFormatter.print(nowUtc);
		return getAccountTransactionsRequest;
	}

	/**
	 * Creates a request for associating a tracking reference with the given authentication
	 *
	 * @param token authentication token
	 * @param trackingReference reference that needs to be associated with the given authentication
	 * @return tracking reference request using the given authentication
	 */
	public RegisterTrackingReferenceRequest createTrackingReferenceRequest(final String token, final String trackingReference) {
		final RegisterTrackingReferenceRequest request = new RegisterTrackingReferenceRequest();
		applyConsumerIdentification(request);

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		request.trackingReference = trackingReference;
		return request;
	}

	/**
	 * Creates the request for retrieving advertisements using a given authentication and paging
	 * parameters.
	 *
	 * @param token authentication token
	 * @param offset paging page offset
	 * @param pageSize page size
	 * @return advertisements request using the provided authentication
	 */
	public GetAdvertisementsRequest createAdvertisementsRequest(final String token,
																final int offset,
																final int pageSize) {
		final GetAdvertisementsRequest request = new GetAdvertisementsRequest();
		applyConsumerIdentification(request);

		//authentication
		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		final PaginationType pagination = new PaginationType();
		// Same int-to-BigInteger conversion as for transactions, but no sortOptions are set on
		// this pagination.
		pagination.offset = new BigInteger(String.valueOf(offset));
		pagination.pageSize = new BigInteger(String.valueOf(pageSize));
		request.pagination = pagination;
		return request;
	}

	/**
	 * Creates the set assigned alias request to update the user's alias on the given token.
	 *
	 * @param token authentication token
	 * @param alias alias to assign
	 * @param aliasType type of alias
	 * @return set assigned alias request
	 */
	public SetAssignedAliasRequest createSetAssignedAliasRequest(final String token, final String alias,
																 final AliasType aliasType) {
		// Unlike most factories here, consumer identification is applied last, after the alias and
		// authentication are filled in.
		final SetAssignedAliasRequest request = new SetAssignedAliasRequest();
		request.assignedAlias = new AssignedAliasType();
		request.assignedAlias.alias = alias;

		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		// The alias type code is sent in its string form here, whereas alias authentication
		// assigns the raw code.
		request.assignedAlias.assignedAliasType = String.valueOf(aliasType.getAliasType());

		applyConsumerIdentification(request);
		return request;
	}

	/**
	 * Creates a set coupon viewed request so that the given user/account is notified about
	 * viewing the given coupons
	 *
	 * @param token authentication token
	 * @param couponID id list sent over the server
	 * @return set coupon viewed request using the given token
	 */
	public SetCouponViewedRequest createSetCouponViewedRequest(final String token, final List<String> couponID) {
		final SetCouponViewedRequest request = new SetCouponViewedRequest();
		applyConsumerIdentification(request);

		// authentication
		final MemberTokenAuthenticationType authentication = new MemberTokenAuthenticationType();
		authentication.token = token;
		request.authentication = authentication;

		request.couponID = couponID;

		return request;
	}

	/**
	 * Creates a request for retrieving the current list of content subscriptions
	 *
	 * @param token authentication token
	 * @return subscription request
	 */
	public GetContentSubscriptionsRequest createContentSubscriptionsRequest(final String token) {
		// Consumer identification is applied after authentication is set, as in the update variant
		// below.
		final GetContentSubscriptionsRequest request = new GetContentSubscriptionsRequest();

		final MemberTokenAuthenticationType authenticationType = new MemberTokenAuthenticationType();
		authenticationType.token = token;

		request.authentication = authenticationType;

		applyConsumerIdentification(request);

		return request;
	}

	/**
	 * Creates a request for uploading an updated list of content subscriptions.
	 *
	 * @param token authentication token
	 * @param contentSubscriptionListItem list of updated subscriptions
	 * @return update content subscriptions request
	 */
	public UpdateContentSubscriptionsRequest createUpdateContentSubscriptionsRequest(final String token,
																					 final List<ContentSubscriptionType> contentSubscriptionListItem) {
		final UpdateContentSubscriptionsRequest request = new UpdateContentSubscriptionsRequest();

		final MemberTokenAuthenticationType authenticationType = new MemberTokenAuthenticationType();
		authenticationType.token = token;

		request.authentication = authenticationType;

		request.contentSubscriptionListItem = contentSubscriptionListItem;

		applyConsumerIdentification(request);

		return request;
	}

	/**
	 * Creates a request for uploading a token used for push notifications.
	 *
	 * @param token authentication token
	 * @param devicePushDetails details on device as well as the push token
	 * @return push-token request
	 */
	public SetPushTokenRequest createSetPushTokenRequest(final String token, final DevicePushDetailsType devicePushDetails) {
		final SetPushTokenRequest request = new SetPushTokenRequest();
		applyConsumerIdentification(request);

		final MemberTokenAuthenticationType authenticationType = new MemberTokenAuthenticationType();
		authenticationType.token = token;
		request.authentication = authenticationType;

		// The caller's DevicePushDetailsType is stored by reference and then modified. Its
		// deviceClassification and operatingSystem are overwritten with fixed codes, whatever the
		// caller set. A null devicePushDetails fails with a NullPointerException.
		request.devicePushDetails = devicePushDetails;

		request.devicePushDetails.deviceClassification = BigInteger.valueOf(1);
		request.devicePushDetails.operatingSystem = BigInteger.valueOf(2);

		return request;
	}

	/**
	 * Creates secret update request for changing the member's password.
	 *
	 * @param token authentication token
	 * @param password new password
	 * @param passwordType {@code SecretType} type for the given password
	 * @return set new secret request
	 */
	public SetSecretRequest createSetSecretRequest(final String token, final String password, final SecretType passwordType) {
		final SetSecretRequest setSecretRequest = new SetSecretRequest();
		applyConsumerIdentification(setSecretRequest);

		final MemberTokenAuthenticationType authenticationType = new MemberTokenAuthenticationType();
		authenticationType.token = token;
		setSecretRequest.authentication = authenticationType;

		setSecretRequest.newSecret = new MemberSecuritySetType();
		setSecretRequest.newSecret.secret = password;
		// Unlike the MemberSecurityType used in alias authentication, the secret type code is
		// wrapped in a BigInteger here.
		setSecretRequest.newSecret.secretType = BigInteger.valueOf(passwordType.getSecretType());

		return setSecretRequest;
	}

}
