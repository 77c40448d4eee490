/*
 * Parcelable holder of a member's email and mobile number, each itself Parcelable, with value
 * equality over both. Parcelling nests the two child objects, and equals and hashCode defer to the
 * children's own methods, so a change in either child makes the contact data unequal.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import de.jaltavo.core.common.internal.util.Objects;

/**
 * Contact data of a member.
 */
public class MemberContactType implements Parcelable {
    public EmailAddressType emailAddress;
    public PhoneNumberType mobileNumber;

    public MemberContactType() {
        // do nothing
    }

    /**
     * readParcelable needs each child's class loader to find its CREATOR; the order, email and
     * then mobile, mirrors writeToParcel.
     */
    protected MemberContactType(Parcel in) {
        emailAddress = in.readParcelable(EmailAddressType.class.getClassLoader());
        mobileNumber = in.readParcelable(PhoneNumberType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null child, so either field may be null and
        // comes back as null.
        dest.writeParcelable(emailAddress, flags);
        dest.writeParcelable(mobileNumber, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberContactType> CREATOR = new Creator<MemberContactType>() {
        @Override
        public MemberContactType createFromParcel(Parcel in) {
            return new MemberContactType(in);
        }

        @Override
        public MemberContactType[] newArray(int size) {
            return new MemberContactType[size];
        }
    };

    /**
     * Value equality over all fields; the member form compares a loaded copy with the edited one.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberContactType)) {
            return false;
        }
        final MemberContactType that = (MemberContactType) object;
        return Objects.areEqual(emailAddress, that.emailAddress)
                && Objects.areEqual(mobileNumber, that.mobileNumber);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashOf(emailAddress);
        // Standard combination with multiplier 31: for example, child hashes 5 and 7 give 31*5+7 =
        // 162.
        result = 31 * result + Objects.hashOf(mobileNumber);
        return result;
    }
}
