/*
 * Parcelable master data of a member: names and birth date as strings, salutation and title as
 * nullable Integer codes. Parcelling, equals and hashCode all cover the same five fields in the
 * same order, so a new field must be added to the parcel constructor, writeToParcel, equals and
 * hashCode alike.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import de.jaltavo.core.common.internal.util.Objects;

/**
 * Master data of a member.
 */
public class MemberMasterInfoType implements Parcelable {
    public String firstName;
    public String lastName;
    /**
     * ISO date, e.g. 1980-12-31.
     */
    public String dateOfBirth;
    /**
     * Salutation code, see SalutationParser.
     */
    public Integer salutation;
    /**
     * Title code.
     */
    public Integer title;

    public MemberMasterInfoType() {
        // do nothing
    }

    protected MemberMasterInfoType(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        dateOfBirth = in.readString();
        // readValue and writeValue keep null, unlike readInt, so an unset salutation or title
        // comes back as null rather than 0; the cast restores the Integer type.
        salutation = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dateOfBirth);
        // writeValue stores a type tag before each value, which is how a null Integer survives the
        // round trip and why readValue must read in the same order.
        dest.writeValue(salutation);
        dest.writeValue(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberMasterInfoType> CREATOR = new Creator<MemberMasterInfoType>() {
        @Override
        public MemberMasterInfoType createFromParcel(Parcel in) {
            return new MemberMasterInfoType(in);
        }

        @Override
        public MemberMasterInfoType[] newArray(int size) {
            return new MemberMasterInfoType[size];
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
        // instanceof also returns false for null, so equals(null) is false instead of throwing.
        if (!(object instanceof MemberMasterInfoType)) {
            return false;
        }
        final MemberMasterInfoType that = (MemberMasterInfoType) object;
        return Objects.areEqual(firstName, that.firstName)
                && Objects.areEqual(lastName, that.lastName)
                && Objects.areEqual(dateOfBirth, that.dateOfBirth)
                && Objects.areEqual(salutation, that.salutation)
                && Objects.areEqual(title, that.title);
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with multiplier 31 in field order: for hashes a to e the
        // result is (((a*31+b)*31+c)*31+d)*31+e, and int overflow just wraps around.
        int result = Objects.hashOf(firstName);
        result = 31 * result + Objects.hashOf(lastName);
        result = 31 * result + Objects.hashOf(dateOfBirth);
        result = 31 * result + Objects.hashOf(salutation);
        result = 31 * result + Objects.hashOf(title);
        return result;
    }
}
