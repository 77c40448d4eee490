/*
 * Member data response that can also be passed as an Android Parcelable. writeToParcel writes the
 * four single objects and then the two lists in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two must change together. CREATOR rebuilds instances
 * from a parcel, and equals and hashCode compare only part of the data.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import de.jaltavo.core.common.internal.data.network.api.model.types.AddressCorrectnessSetType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AssignedAliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberContactType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberMasterInfoType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberPostalAddressType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberSecurityInfoType;
import de.jaltavo.core.common.internal.util.Objects;

import java.util.List;

public class GetMemberResponse extends MessageResponse implements Parcelable {

    public MemberMasterInfoType masterInfo;
    public MemberPostalAddressType postalAddress;
    public MemberContactType contactInfo;
    public AddressCorrectnessSetType addressCorrectness;
    public List<AssignedAliasType> assignedAlias;
    public List<MemberSecurityInfoType> assignedSecretInfo;

    public GetMemberResponse() {
    }

    /**
     * Reads in the order writeToParcel wrote. Each class loader lets readParcelable create the
     * nested type, and a mismatch in order or type would yield wrong fields.
     */
    protected GetMemberResponse(Parcel in) {
        masterInfo = in.readParcelable(MemberMasterInfoType.class.getClassLoader());
        postalAddress = in.readParcelable(MemberPostalAddressType.class.getClassLoader());
        contactInfo = in.readParcelable(MemberContactType.class.getClassLoader());
        addressCorrectness = in.readParcelable(AddressCorrectnessSetType.class.getClassLoader());
        // createTypedArrayList relies on each element type's CREATOR, matching writeTypedList, and
        // a null list written comes back as null.
        assignedAlias = in.createTypedArrayList(AssignedAliasType.CREATOR);
        assignedSecretInfo = in.createTypedArrayList(MemberSecurityInfoType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(masterInfo, flags);
        dest.writeParcelable(postalAddress, flags);
        dest.writeParcelable(contactInfo, flags);
        dest.writeParcelable(addressCorrectness, flags);
        dest.writeTypedList(assignedAlias);
        dest.writeTypedList(assignedSecretInfo);
    }

    @Override
    public int describeContents() {
        // 0 signals that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<GetMemberResponse> CREATOR = new Creator<GetMemberResponse>() {
        @Override
        public GetMemberResponse createFromParcel(Parcel in) {
            return new GetMemberResponse(in);
        }

        @Override
        public GetMemberResponse[] newArray(int size) {
            return new GetMemberResponse[size];
        }
    };

    @Override
    public int hashCode() {
        // Hashes only masterInfo, which equals also compares, so objects that are equal always
        // share a hash code.
        return Objects.hashOf(masterInfo);
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false. The identity check
        // short-circuits; otherwise masterInfo, postalAddress and contactInfo must all match,
        // while addressCorrectness and both lists are ignored.
        return object instanceof GetMemberResponse &&
            (object == this || Objects.areEqual(masterInfo, ((GetMemberResponse) object).masterInfo) &&
                Objects.areEqual(postalAddress, ((GetMemberResponse) object).postalAddress) &&
                Objects.areEqual(contactInfo, ((GetMemberResponse) object).contactInfo));
    }
}
