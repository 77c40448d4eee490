/*
 * Pairs a phone number string with an integer characteristics code and parcels both, the int first
 * and then the string, in the order the Parcel constructor reads them back. Equality and hashing
 * use number alone, so two instances with the same number but different characteristics compare
 * equal and hash alike.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import de.jaltavo.core.common.internal.util.Objects;

public class PhoneNumberType implements Parcelable {

    /**
     * The characteristics of the phone number.
     */
    public int characteristics;

    /**
     * The number.
     */
    public String number;

    protected PhoneNumberType(android.os.Parcel in) {
        characteristics = in.readInt();
        number = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(characteristics);
        dest.writeString(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneNumberType> CREATOR = new Creator<PhoneNumberType>() {
        @Override
        public PhoneNumberType createFromParcel(android.os.Parcel in) {
            return new PhoneNumberType(in);
        }

        @Override
        public PhoneNumberType[] newArray(int size) {
            return new PhoneNumberType[size];
        }
    };

    public PhoneNumberType() {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object o) {
        // instanceof is false for null, so null is rejected here before any field is read.
        // Instances of subclasses pass this check.
        if (!(o instanceof PhoneNumberType)) {
            return false;
        }

        // Fast path if same object
        if (o == this) {
            return true;
        }

        final PhoneNumberType that = (PhoneNumberType) o;

        // characteristics is not compared, which matches hashCode, where it is also left out.
        return Objects.areEqual(this.number, that.number);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Starts from 0, then folds in number with a factor of 31, matching equals. A null number
        // contributes 0.
        int result = 0;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        return result;
    }
}
