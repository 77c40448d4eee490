/*
 * Customises the inherited request builders for coupon, member-update, barcode and service-request
 * calls: it takes the request AbstractRequestGenerator builds, then overwrites or adds fields.
 * Both member-update paths go through one shared step that normalises the postal address, switches
 * validation on and rebuilds the alias list from what differs between the edited and the original
 * member. It also builds pass-creation requests from a token and a barcode number.
 */
package de.jaltavo.core.data.network.api;

import android.location.Location;
import android.support.annotation.Nullable;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AssignedAliasType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAliasBarcodeCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetCouponsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.RecordServiceRequestRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.CouponClassificationCriteriaType;
import de.jaltavo.core.common.internal.data.network.enums.AliasBarcodeCodeType;
import de.jaltavo.core.common.internal.data.network.enums.ValidationConstants;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.network.upol.loyalty.request.CreatePassRequest;
import de.jaltavo.core.data.network.upol.loyalty.request.DisplayAlias;

import java.util.ArrayList;

public class RequestGenerator extends AbstractRequestGenerator {

    public RequestGenerator(EnvironmentManager environmentManager) {
        super(environmentManager);
    }

    @Override
    public GetCouponsRequest createGetCouponsRequest(String globalExtRefID, Location location) {
        GetCouponsRequest request = super.createGetCouponsRequest(globalExtRefID, location);
        // Overwrites whatever display context the superclass request carried.
        request.couponDisplayContext = buildCouponDisplayContext();
        return request;
    }

    /**
     * Two criteria in list order: classification 2 limited to 3 coupons, then classification 4
     * limited to 5 coupons. A new context is made on each call.
     */
    private GetCouponsRequest.CouponDisplayContext buildCouponDisplayContext() {
        CouponClassificationCriteriaType classificationCriteriaForYou = new CouponClassificationCriteriaType();
        classificationCriteriaForYou.couponDisplayClassification = 2;
        classificationCriteriaForYou.noOfCoupons = 3;

        CouponClassificationCriteriaType classificationCriteriaGeneral = new CouponClassificationCriteriaType();
        classificationCriteriaGeneral.couponDisplayClassification = 4;
        classificationCriteriaGeneral.noOfCoupons = 5;

        GetCouponsRequest.CouponDisplayContext couponDisplayContext = new GetCouponsRequest.CouponDisplayContext();
        couponDisplayContext.couponClassificationCriteria = new ArrayList<>();
        couponDisplayContext.couponClassificationCriteria.add(classificationCriteriaForYou);
        couponDisplayContext.couponClassificationCriteria.add(classificationCriteriaGeneral);

        return couponDisplayContext;
    }

    @Override
    public UpdateMemberRequest createUpdateMemberRequest(String globalExtRefID, GetMemberResponse member,
            @Nullable GetMemberResponse originalMember) {
        UpdateMemberRequest request = super.createUpdateMemberRequest(globalExtRefID, member, originalMember);

        // originalMember is passed through so that alias entries can be derived from what changed.
        return applyMemberUpdates(request, member, originalMember);
    }

    @Override
    public final UpdateMemberRequest createUpdateMemberRequestFromResponse(String globalExtRefID, GetMemberResponse member) {
        UpdateMemberRequest request = super.createUpdateMemberRequestFromResponse(globalExtRefID, member);

        // With no original member both change checks return false, so the alias list stays empty.
        return applyMemberUpdates(request, member, null);
    }

    private UpdateMemberRequest applyMemberUpdates(UpdateMemberRequest request, GetMemberResponse member,
            @Nullable GetMemberResponse originalMember) {
        // Characteristics is set to 1, and each blank address field becomes null, so blank values
        // leave the request as null rather than as empty strings.
        request.postalAddress.postalAddressCharacteristics = 1;
        request.postalAddress.street = nullIfBlank(request.postalAddress.street);
        request.postalAddress.city = nullIfBlank(request.postalAddress.city);
        request.postalAddress.zipCode = nullIfBlank(request.postalAddress.zipCode);
        request.postalAddress.region = nullIfBlank(request.postalAddress.region);
        request.postalAddress.additionalAddress1 = nullIfBlank(request.postalAddress.additionalAddress1);

        request.addressValidation.emailAddress = ValidationConstants.ON.getValue();
        request.addressValidation.mobilePhone = ValidationConstants.ON.getValue();
        request.addressValidation.phoneNumber = ValidationConstants.ON.getValue();

        // A new empty list replaces the alias list, so only the email and mobile entries added
        // below remain, whatever the superclass put there.
        request.assignedAliasListItem = new ArrayList<>();

        // The alias value is taken from the request, not from member. Example: an original "old"
        // and a member "new" add one email alias, while "Abc" against "abc" counts as no change.
        if (hasEmailAddressChanged(member, originalMember)) {
            AssignedAliasType emailAssignedAliasType = new AssignedAliasType();
            emailAssignedAliasType.assignedAliasType = String.valueOf(AliasType.EMAIL.getAliasType());
            emailAssignedAliasType.alias = request.contactInfo.emailAddress.address;
            request.assignedAliasListItem.add(emailAssignedAliasType);
        }
        // Mobile handling runs only when the request has a mobileNumber; its blank number becomes
        // null and characteristics is set to 3 before the change check.
        if (request.contactInfo.mobileNumber != null) {
            request.contactInfo.mobileNumber.number = StringUtils.isBlank((CharSequence) request.contactInfo.mobileNumber.number) ? null
                    : request.contactInfo.mobileNumber.number;
            request.contactInfo.mobileNumber.characteristics = 3;

            // The check compares member and originalMember, while the alias value is the request's
            // number after the blank-to-null step.
            if (hasMobileNumberChanged(member, originalMember)) {
                AssignedAliasType mobileAssignedAliasType = new AssignedAliasType();
                mobileAssignedAliasType.assignedAliasType  = String.valueOf(AliasType.PHONENUMBER.getAliasType());
                mobileAssignedAliasType.alias = request.contactInfo.mobileNumber.number;
                request.assignedAliasListItem.add(mobileAssignedAliasType);
            }
        }

        return request;
    }

    /**
     * False whenever originalMember, member, either contactInfo or either emailAddress is null;
     * otherwise true only when the addresses differ ignoring case.
     */
    private boolean hasEmailAddressChanged(GetMemberResponse member, GetMemberResponse originalMember) {
        return originalMember != null && originalMember.contactInfo != null && originalMember.contactInfo.emailAddress != null
                && member != null && member.contactInfo != null && member.contactInfo.emailAddress != null
                && !originalMember.contactInfo.emailAddress.address.equalsIgnoreCase(member.contactInfo.emailAddress.address);
    }

    /**
     * Same null rules as the email check, applied to mobileNumber; the numbers are compared
     * ignoring case.
     */
    private boolean hasMobileNumberChanged(GetMemberResponse member, @Nullable GetMemberResponse originalMember) {
        return originalMember != null && originalMember.contactInfo != null && originalMember.contactInfo.mobileNumber != null
                && member != null && member.contactInfo != null && member.contactInfo.mobileNumber != null
                && !originalMember.contactInfo.mobileNumber.number.equalsIgnoreCase(member.contactInfo.mobileNumber.number);
    }

    /**
     * Consumer identification from the superclass is applied first, then the token and a display
     * alias of type CARDNUMBER holding barcodeNumber. Being final, this method cannot be
     * overridden.
     */
    public final CreatePassRequest createPassRequest(String token, String barcodeNumber) {
        CreatePassRequest createPassRequest = new CreatePassRequest();
        applyConsumerIdentification(createPassRequest);
        createPassRequest.token = token;
        DisplayAlias displayAlias = new DisplayAlias();
        displayAlias.setAlias(barcodeNumber);
        displayAlias.setAliasType(AliasType.CARDNUMBER.getAliasType());
        createPassRequest.setDisplayAlias(displayAlias);
        return createPassRequest;
    }

    /**
     * Returns null when StringUtils.isBlank reports the string blank, otherwise the same string.
     */
    private String nullIfBlank(String s) {
        return StringUtils.isBlank((CharSequence) s) ? null : s;
    }

    @Override
    public GetAliasBarcodeCodeRequest createGetAliasBarcodeCodeRequest(String globalExtRefID) {
        GetAliasBarcodeCodeRequest getAliasBarcodeCodeRequest = super.createGetAliasBarcodeCodeRequest(globalExtRefID);
        // Only the barcode type changes from the superclass request; it is set to the GS1-128
        // type.
        getAliasBarcodeCodeRequest.aliasBarcodeCodeType = AliasBarcodeCodeType.GS1_128.getType();
        return getAliasBarcodeCodeRequest;
    }

    public RecordServiceRequestRequest createRecordServiceRequest(String globalExtRefID, int ownerType, int serviceRequestType,
            String appComment) {
        // Delegates to the inherited builder with a fixed string literal as the second argument;
        // the other arguments pass through unchanged.
        return createRecordServiceRequestRequest(globalExtRefID, "plenti_us", ownerType, serviceRequestType, appComment);
    }
}
