/*
 * Builds the request objects for the backend API calls. Each create method makes a new request,
 * stamps the consumer identity on it with applyConsumerIdentification from the base class, and
 * attaches either a member access token or an alias-plus-secret authentication before filling in
 * call-specific fields. The consumer credential and principal are read once, at construction, from
 * the current environment's payback configuration and handed to the base constructor. The card
 * prefix and the fallback location are looked up on every call through the stored environment
 * manager. Timestamps use the ISO no-millis formatter at the moment the request is built.
 */
package de.jaltavo.core.data.network.api;

import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltavo.core.common.internal.data.network.api.AbstractBaseRequestGenerator;
import de.jaltavo.core.common.internal.data.network.api.model.requests.ActivateCouponRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthenticateRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CampaignInformationType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.CreateShoppingContextRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.ForgotPasswordRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAliasBarcodeCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCouponCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCouponsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.PartnerShortnameType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.RecordServiceRequestRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.ShoppingContextSetType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CaptchaAnswerType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CouponFilterType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CouponPeriodType;
import de.jaltavo.core.common.internal.data.network.api.model.types.DistanceWithUnitType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAddressValidation;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAliasAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberIdentificationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSecurityType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PaginationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PrincipalSecretType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ServiceRequestType;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;
import de.jaltavo.core.common.internal.data.network.enums.AliasBarcodeCodeType;
import de.jaltavo.core.common.internal.data.network.enums.ValidationConstants;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.network.api.model.requests.CreateDigitalAliasRequest;
import de.jaltavo.core.data.network.api.model.requests.GetBranchRequest;
import de.jaltavo.core.data.network.api.model.requests.GetBranchesRequest;
import de.jaltavo.core.data.network.api.model.requests.GetCouponBranchesRequest;
import de.jaltavo.core.data.network.api.model.requests.RefreshAuthenticationRequest;
import de.jaltavo.core.data.network.api.model.requests.ReleaseProtectedAliasRequest;
import de.jaltavo.core.data.network.api.model.requests.ReplaceCardRequest;
import de.jaltavo.core.data.network.api.model.types.BranchBlacklistFilterType;
import de.jaltavo.core.data.network.api.model.types.BranchCouponFilterType;
import de.jaltavo.core.data.network.api.model.types.CouponBranchesFilterType;
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;
import de.jaltavo.core.data.network.api.model.types.ReplacementReasonType;
import de.jaltavo.core.data.network.math.request.AccessCodeRequest;
import de.jaltavo.core.tracking.campaigns.AffiliateTracking;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public abstract class AbstractRequestGenerator extends AbstractBaseRequestGenerator {

    /**
     * Read on every call, not cached, so a later environment switch changes the card prefix and
     * fallback location used here but not the consumer credentials already passed to the base
     * class.
     */
    protected EnvironmentManager environmentManager;

    /**
     * Package-private, so only subclasses or classes in this package can build a generator; the
     * payback configuration must be present, since both resolver helpers dereference it.
     */
    AbstractRequestGenerator(EnvironmentManager environmentManager) {
        super(resolveConsumerCredential(environmentManager), resolveConsumerPrincipal(environmentManager));
        this.environmentManager = environmentManager;
    }

    /**
     * Static because Java forbids calling instance methods in the arguments of super(); checks the
     * payback configuration with Guards.requireNonNull before reading the consumer credential from
     * it.
     */
    private static String resolveConsumerCredential(EnvironmentManager environmentManager) {
        Environment environment = environmentManager.getCurrentEnvironment();
        Guards.requireNonNull(environment.getPayback(), "no payback configuration given");
        return environment.getPayback().getConsumerCredential();
    }

    /**
     * Same pattern as the credential resolver, reading the consumer principal instead; each helper
     * fetches the current environment separately.
     */
    private static String resolveConsumerPrincipal(EnvironmentManager environmentManager) {
        Environment environment = environmentManager.getCurrentEnvironment();
        Guards.requireNonNull(environment.getPayback(), "no payback configuration given");
        return environment.getPayback().getConsumerPrincipal();
    }

    /**
     * Returns an empty string instead of null when no payback configuration exists, so the
     * callers' isBlank check skips prefixing rather than concatenating null.
     */
    private String getCardPrefix() {
        Environment.Payback paybackConfig = environmentManager.getCurrentEnvironment().getPayback();
        return paybackConfig == null ? "" : paybackConfig.getCardPrefix();
    }

    /**
     * aliasType must be non-null because getAliasType() is called on it unconditionally; alias is
     * only dereferenced for the length check when the type is CARDNUMBER.
     */
    ForgotPasswordRequest createForgotPasswordRequest(PrincipalSecretType forgottenSecretType, String alias, AliasType aliasType, String captchaID, String captchaAnswerValue) {
        ForgotPasswordRequest mapping = new ForgotPasswordRequest();
        applyConsumerIdentification(mapping);

        MemberAliasAuthenticationType memberAliasAuthenticationType = new MemberAliasAuthenticationType();
        memberAliasAuthenticationType.identification = new MemberIdentificationType();
        memberAliasAuthenticationType.identification.aliasType = aliasType.getAliasType();

        String cardPrefix = getCardPrefix();

        // Short card numbers are completed with the configured prefix: with prefix "P" and alias
        // "1234567890" (10 chars) the request carries "P1234567890", while a 9- or 16-character
        // alias or any non-card alias type is sent unchanged.
        if (aliasType == AliasType.CARDNUMBER && alias.length() == 10 && !StringUtils.isBlank(cardPrefix)) {
            memberAliasAuthenticationType.identification.alias = cardPrefix + alias;
        } else {
            memberAliasAuthenticationType.identification.alias = alias;
        }

        mapping.authentication = memberAliasAuthenticationType;

        // A captcha answer is attached only when both the id and the answer are non-blank; this
        // differs from createAuthenticateRequest, which needs only the id.
        if (!StringUtils.isBlank(captchaID) && !StringUtils.isBlank(captchaAnswerValue)) {
            CaptchaAnswerType captchaAnswer = new CaptchaAnswerType();
            captchaAnswer.captchaID = captchaID;
            captchaAnswer.captchaAnswer = captchaAnswerValue;
            mapping.captchaAnswer = captchaAnswer;
        }

        // A null type leaves the request's forgottenSecretType at whatever default the request
        // class has.
        if (forgottenSecretType != null) {
            mapping.forgottenSecretType = forgottenSecretType;
        }

        return mapping;
    }

    /**
     * A null location is allowed and replaced by the environment's fallback position through
     * resolveLocation.
     */
    GetCouponsRequest createGetCouponsRequest(String accessToken, Location location) {
        GetCouponsRequest mapping = new GetCouponsRequest();
        applyConsumerIdentification(mapping);

        mapping.authentication = new MemberTokenAuthenticationType();
        mapping.authentication.token = accessToken;

        mapping.locationFilter = new GetCouponsRequest.LocationFilter();
        mapping.locationFilter.position = new WGS84PositionType();
        Location resolvedLocation = resolveLocation(location);
        mapping.locationFilter.position.latitude = BigDecimal.valueOf(resolvedLocation.getLatitude());
        mapping.locationFilter.position.longitude = BigDecimal.valueOf(resolvedLocation.getLongitude());

        CouponPeriodType periodFilter = new CouponPeriodType();
        // The reference date is the time the request is built, so a request built now and sent
        // later still carries the earlier timestamp; periodQuery is a fixed value passed through
        // as is.
        periodFilter.referenceDate = DateConverter.isoDateTimeNoMillisFormatter.print(DateTime.now());
        periodFilter.periodQuery = 9;

        mapping.couponPeriodFilter = Collections.singletonList(periodFilter);
        mapping.couponFilter = new CouponFilterType();
        // Restricts the coupon query to a single fixed distribution channel value.
        mapping.couponFilter.couponDistributionChannel = Collections.singletonList(BigInteger.valueOf(5));

        return mapping;
    }

    /**
     * A non-null location is returned as is. Otherwise a new Location tagged with the GPS provider
     * is filled from the environment's fallback coordinates, and when no fallback is configured it
     * keeps the default coordinates of a freshly constructed Location.
     */
    private Location resolveLocation(Location locationToCheck) {
        Location location;
        if (locationToCheck != null) {
            location = locationToCheck;
        } else {
            // fall back to the environment's configured location
            Environment.FallbackLocation fallbackLocation = environmentManager.getCurrentEnvironment().getFallbackLocation();
            location = new Location(LocationManager.GPS_PROVIDER);
            if (fallbackLocation != null) {
                location.setLatitude(Double.valueOf(fallbackLocation.getLatitude()));
                location.setLongitude(Double.valueOf(fallbackLocation.getLongitude()));
            }
        }
        return location;
    }

    /**
     * Token-authenticated lookup of the code for a single coupon id; no other filters are set.
     */
    GetCouponCodeRequest createGetCouponCodeRequest(String accessToken, String couponID) {
        GetCouponCodeRequest mapping = new GetCouponCodeRequest();
        applyConsumerIdentification(mapping);

        mapping.authentication = new MemberTokenAuthenticationType();
        mapping.authentication.token = accessToken;

        mapping.couponID = couponID;

        return mapping;
    }

    /**
     * affiliateTracking must be non-null because both campaign codes are read from it; the
     * category is always the fixed string "android".
     */
    CreateShoppingContextRequest createCreateShoppingContextRequest(String accessToken, String partnerShortName, String trackingReference, AffiliateTracking affiliateTracking) {
        CreateShoppingContextRequest mapping = new CreateShoppingContextRequest();
        applyConsumerIdentification(mapping);

        mapping.authentication = new MemberTokenAuthenticationType();
        mapping.authentication.token = accessToken;

        mapping.shoppingContext = new ShoppingContextSetType();
        mapping.shoppingContext.partner = new PartnerShortnameType();
        mapping.shoppingContext.partner.partnerShortName = partnerShortName;
        mapping.shoppingContext.category = "android";
        mapping.shoppingContext.trackingReference = trackingReference;
        mapping.shoppingContext.campaignInformation = new CampaignInformationType();
        mapping.shoppingContext.campaignInformation.internalCampaignCode = affiliateTracking.getInternalId();
        mapping.shoppingContext.campaignInformation.externalCampaignCode = affiliateTracking.getExternalId();

        return mapping;
    }

    /**
     * Public, unlike most builders here. aliasType and secretType are both dereferenced, so
     * neither may be null; the card-number prefix rule is the same as in
     * createForgotPasswordRequest.
     */
    public AuthenticateRequest createAuthenticateRequest(String alias, AliasType aliasType, String secretValue, SecretType secretType, String captchaID, String captchaAnswerValue) {
        AuthenticateRequest mapping = new AuthenticateRequest();
        applyConsumerIdentification(mapping);

        MemberAliasAuthenticationType memberAliasAuthenticationType = new MemberAliasAuthenticationType();
        memberAliasAuthenticationType.identification = new MemberIdentificationType();
        memberAliasAuthenticationType.identification.aliasType = aliasType.getAliasType();

        String cardPrefix = getCardPrefix();

        if (aliasType == AliasType.CARDNUMBER && alias.length() == 10 && !StringUtils.isBlank(cardPrefix)) {
            memberAliasAuthenticationType.identification.alias = cardPrefix + alias;
        } else {
            memberAliasAuthenticationType.identification.alias = alias;
        }

        MemberSecurityType memberSecurityType = new MemberSecurityType();
        memberSecurityType.secret = secretValue;
        memberSecurityType.secretType = secretType.getSecretType();
        memberAliasAuthenticationType.security = memberSecurityType;

        mapping.authentication = memberAliasAuthenticationType;

        // Only the captcha id is checked, so a blank or null answer is still sent when an id is
        // present.
        if (!StringUtils.isBlank(captchaID)) {
            CaptchaAnswerType captchaAnswer = new CaptchaAnswerType();
            captchaAnswer.captchaID = captchaID;
            captchaAnswer.captchaAnswer = captchaAnswerValue;
            mapping.captchaAnswer = captchaAnswer;
        }

        return mapping;
    }

    /**
     * coupon must be non-null; activatedAt is stamped with the build time, and enforce is copied
     * into the force flag.
     */
    ActivateCouponRequest createActivateCouponRequest(String accessToken, Coupon coupon, boolean enforce) {
        ActivateCouponRequest mapping = new ActivateCouponRequest();
        applyConsumerIdentification(mapping);

        mapping.authentication = new MemberTokenAuthenticationType();
        mapping.authentication.token = accessToken;

        mapping.couponID = coupon.getCouponID();
        mapping.activatedAt = DateConverter.isoDateTimeNoMillisFormatter.print(DateTime.now());
        mapping.force = enforce;

        return mapping;
    }

    /**
     * The service request pool is fixed at 3 for every call; the group, reason and info values
     * pass through unchecked.
     */
    RecordServiceRequestRequest createRecordServiceRequestRequest(String accessToken, String partnerShortname, int serviceRequestGroup, int serviceRequestReason, String serviceRequestInfo) {
        RecordServiceRequestRequest mapping = new RecordServiceRequestRequest();
        applyConsumerIdentification(mapping);

        mapping.authentication = new MemberTokenAuthenticationType();
        mapping.authentication.token = accessToken;

        mapping.serviceRequest = new ServiceRequestType();
        mapping.serviceRequest.serviceRequestPool = 3;
        mapping.serviceRequest.partner = new PartnerContextType();
        mapping.serviceRequest.partner.partnerShortName = partnerShortname;
        mapping.serviceRequest.serviceRequestGroup = serviceRequestGroup;
        mapping.serviceRequest.serviceRequestReason = serviceRequestReason;
        mapping.serviceRequest.serviceRequestInfo = serviceRequestInfo;
        return mapping;
    }

    /**
     * The master info, postal address and contact info are assigned by reference from the
     * response, so the request shares these objects with it and later changes to either are
     * visible in both. Address validation is always switched on.
     */
    UpdateMemberRequest createUpdateMemberRequest(String accessToken, GetMemberResponse response, @Nullable GetMemberResponse oldMember) {
        UpdateMemberRequest mapping = new UpdateMemberRequest();
        applyConsumerIdentification(mapping);

        mapping.authentication = new MemberTokenAuthenticationType();
        mapping.authentication.token = accessToken;

        mapping.masterInfo = response.masterInfo;

        if (response.masterInfo.salutation == null || response.masterInfo.salutation.intValue() % 100 <= 0) {
            mapping.masterInfo.salutation = response.masterInfo.salutation;
        }

        if (response.masterInfo.title == null || response.masterInfo.title.intValue() % 100 <= 0) {
            mapping.masterInfo.title = response.masterInfo.title;
        }

        mapping.postalAddress = response.postalAddress;
        mapping.contactInfo = response.contactInfo;

        mapping.addressValidation = new MemberAddressValidation();
        mapping.addressValidation.postalAddressValidation = ValidationConstants.ON.getValue();

        return mapping;
    }

    /**
     * Convenience overload that builds the update without a previous member snapshot.
     */
    UpdateMemberRequest createUpdateMemberRequestFromResponse(String accessToken, GetMemberResponse response) {
        return createUpdateMemberRequest(accessToken, response, null);
    }

    /**
     * Mutates the caller's request in place and returns the same instance, replacing any
     * authentication already set with a new token authentication.
     */
    UpdateMemberRequest prepareUpdateMemberRequest(String accessToken, UpdateMemberRequest updateMemberRequest) {
        applyConsumerIdentification(updateMemberRequest);

        updateMemberRequest.authentication = new MemberTokenAuthenticationType();
        updateMemberRequest.authentication.token = accessToken;

        return updateMemberRequest;
    }

    /**
     * Always asks for an EAN-13 barcode of the member's alias.
     */
    GetAliasBarcodeCodeRequest createGetAliasBarcodeCodeRequest(String accessToken) {
        GetAliasBarcodeCodeRequest request = new GetAliasBarcodeCodeRequest();

        request.authentication = new MemberTokenAuthenticationType();
        request.authentication.token = accessToken;

        request.aliasBarcodeCodeType = AliasBarcodeCodeType.EAN13.getType();
        applyConsumerIdentification(request);

        return request;
    }

    /**
     * Public token-authenticated request for a digital alias of the named card type.
     */
    public CreateDigitalAliasRequest createCreateDigitalAliasRequest(String accessToken, String digitalCardTypeName) {
        CreateDigitalAliasRequest request = new CreateDigitalAliasRequest();
        request.authentication = new MemberTokenAuthenticationType();
        request.authentication.token = accessToken;
        request.digitalCardTypeName = digitalCardTypeName;
        applyConsumerIdentification(request);
        return request;
    }

    /**
     * Carries no member authentication; the caller's branch context is stored by reference.
     */
    GetBranchRequest createGetBranchRequest(BranchContextType branchContext) {
        GetBranchRequest getBranchRequest = new GetBranchRequest();
        applyConsumerIdentification(getBranchRequest);
        getBranchRequest.branch = branchContext;

        return getBranchRequest;
    }

    /**
     * Unlike the coupon request, location is required here and has no fallback. Each nullable
     * filter is copied directly, so passing null leaves that field unset in the request.
     */
    GetBranchesRequest createGetBranchesRequest(@NonNull String accessToken, @NonNull Location location, @Nullable List<PartnerContextType> branchPartnerContext, @Nullable Integer matchLimit, @Nullable Integer matchLimitPerPartner, @Nullable BigDecimal searchDistance, @Nullable DistanceWithUnitType searchDistanceWithUnit, @Nullable BranchCouponFilterType branchCouponFilter, @Nullable BranchBlacklistFilterType branchBlacklistFilter) {
        GetBranchesRequest getBranchesRequest = new GetBranchesRequest();
        applyConsumerIdentification(getBranchesRequest);

        getBranchesRequest.authentication = new MemberTokenAuthenticationType();
        getBranchesRequest.authentication.token = accessToken;

        getBranchesRequest.position = new WGS84PositionType();
        getBranchesRequest.position.latitude = BigDecimal.valueOf(location.getLatitude());
        getBranchesRequest.position.longitude = BigDecimal.valueOf(location.getLongitude());

        getBranchesRequest.partner = branchPartnerContext;

        getBranchesRequest.matchLimit = matchLimit;
        getBranchesRequest.matchLimitPerPartner = matchLimitPerPartner;
        getBranchesRequest.searchDistance = searchDistance;
        getBranchesRequest.searchDistanceWithUnit = searchDistanceWithUnit;
        getBranchesRequest.branchCouponFilter = branchCouponFilter;
        getBranchesRequest.branchBlacklistFilter = branchBlacklistFilter;

        return getBranchesRequest;
    }

    GetCouponBranchesRequest createGetCouponBranchesRequest(@NonNull String couponID, @NonNull Location location, int skip, int limit) {
        GetCouponBranchesRequest getCouponBranchesRequest = new GetCouponBranchesRequest();
        applyConsumerIdentification(getCouponBranchesRequest);

        getCouponBranchesRequest.couponID = couponID;
        getCouponBranchesRequest.locationFilter = new CouponBranchesFilterType();
        getCouponBranchesRequest.locationFilter.position = new WGS84PositionType();
        getCouponBranchesRequest.locationFilter.position.latitude = BigDecimal.valueOf(location.getLatitude());
        getCouponBranchesRequest.locationFilter.position.longitude = BigDecimal.valueOf(location.getLongitude());

        // Pagination is attached only for a positive limit: skip 20 and limit 10 give offset 20
        // and pageSize 10, while a limit of 0 or less sends no pagination and ignores skip.
        if (limit > 0) {
            getCouponBranchesRequest.pagination = new PaginationType();
            getCouponBranchesRequest.pagination.offset = BigInteger.valueOf(skip);
            getCouponBranchesRequest.pagination.pageSize = BigInteger.valueOf(limit);
        }

        return getCouponBranchesRequest;
    }

    /**
     * reason must be non-null because getReason() is called on it; the generated alias type and
     * the shipment protection flag are both fixed at 1.
     */
    ReplaceCardRequest createReplaceCardRequest(String token, String alias, ReplacementReasonType reason) {
        ReplaceCardRequest replaceCardRequest = new ReplaceCardRequest();
        applyConsumerIdentification(replaceCardRequest);

        replaceCardRequest.authentication = new MemberTokenAuthenticationType();
        replaceCardRequest.authentication.token = token;

        replaceCardRequest.generatedAlias = new GeneratedAliasType();
        replaceCardRequest.generatedAlias.generatedAliasType = 1;
        replaceCardRequest.generatedAlias.alias = alias;

        replaceCardRequest.replacementReason = reason.getReason();

        replaceCardRequest.protectAliasForShipment = 1;

        return replaceCardRequest;
    }

    /**
     * Authenticates by refresh token alone, with no member token block, next to the consumer
     * identification.
     */
    RefreshAuthenticationRequest createRefreshAuthenticationRequest(String refreshToken) {
        RefreshAuthenticationRequest refreshAuthenticationRequest = new RefreshAuthenticationRequest();
        applyConsumerIdentification(refreshAuthenticationRequest);
        refreshAuthenticationRequest.refreshToken = refreshToken;
        return refreshAuthenticationRequest;
    }

    /**
     * The caller's generated alias object is attached by reference, together with the security
     * code and a token authentication.
     */
    ReleaseProtectedAliasRequest createReleaseProtectedAliasRequest(String token, GeneratedAliasType generatedAliasType, String securityCode) {
        ReleaseProtectedAliasRequest request = new ReleaseProtectedAliasRequest();
        request.alias = generatedAliasType;
        applyConsumerIdentification(request);
        request.authentication = new MemberTokenAuthenticationType();
        request.authentication.token = token;
        request.securityCode = securityCode;
        return request;
    }

    /**
     * Final, so subclasses cannot change it; it fills only the consumer identification and the
     * token.
     */
    public final AccessCodeRequest createTokenRequest(String token) {
        AccessCodeRequest request = new AccessCodeRequest();
        applyConsumerIdentification(request);
        request.token = token;
        return request;
    }
}
