/*
 * Parcelable wrapper of one email string with value equality, so two instances holding the same
 * address are equal and hash alike; MemberContactType builds its own equals and hashCode on top of
 * these.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import de.jaltavo.core.common.internal.util.Objects;

/**
 * Email address of a member.
 */
public class EmailAddressType implements Parcelable {
    public String address;

    public EmailAddressType() {
        // do nothing
    }

    /**
     * Reads back the single string that writeToParcel writes.
     */
    protected EmailAddressType(Parcel in) {
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmailAddressType> CREATOR = new Creator<EmailAddressType>() {
        @Override
        public EmailAddressType createFromParcel(Parcel in) {
            return new EmailAddressType(in);
        }

        @Override
        public EmailAddressType[] newArray(int size) {
            return new EmailAddressType[size];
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
        // instanceof also rejects null, so equals(null) is false; a subclass instance counts as
        // equal when its address matches.
        if (!(object instanceof EmailAddressType)) {
            return false;
        }
        final EmailAddressType that = (EmailAddressType) object;
        return Objects.areEqual(address, that.address);
    }

    @Override
    public int hashCode() {
        // The hash comes from the address alone, which is the one field that equals compares, so
        // the equals and hashCode contract holds.
        int result = Objects.hashOf(address);

        return result;
    }
}
