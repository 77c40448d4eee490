package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.AddressCorrectnessSetType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberPostalAddressType;

/**
 * Response of updatemember.
 */
public class UpdateMemberResponse extends MessageResponse {
    /**
     * Set when the postal address failed the backend's check (VAL-00328).
     */
    public AddressCorrectnessSetType addressCorrectness;
    /**
     * Address as corrected by the backend.
     */
    public MemberPostalAddressType adjustedPostalAddress;
}
