/*
 * Request body for updating member data: master info, postal address with its validation, contact
 * info and assigned aliases, all authenticated by member token.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAddressValidation;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberContactType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberMasterInfoType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberPostalAddressType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;

import java.util.List;

public class UpdateMemberRequest extends AuthorisedRequest {

    public MemberMasterInfoType masterInfo;
    public MemberPostalAddressType postalAddress;
    public MemberAddressValidation addressValidation;
    public MemberContactType contactInfo;
    /**
     * Same requests.AssignedAliasType alias-and-type pair that SetAssignedAliasRequest sends one
     * of, but carried here as a list.
     */
    public List<AssignedAliasType> assignedAliasListItem;
    public MemberTokenAuthenticationType authentication;
    public String landingPage;
}
