/*
 * Parcelable holder of one int address check result, so it can travel in an Android Parcel or
 * Bundle; the parcel constructor reads back the int that writeToParcel wrote.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of the backend's address check.
 */
public class AddressCorrectnessSetType implements Parcelable {
    /**
     * Address check result; a value of 1160 to 1166 names the uniserv error of the postal address.
     */
    public int postalAddressCorrectness;

    public AddressCorrectnessSetType() {
        // do nothing
    }

    /**
     * The read must match writeToParcel exactly, one int and nothing else.
     */
    protected AddressCorrectnessSetType(Parcel in) {
        postalAddressCorrectness = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(postalAddressCorrectness);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the public static field that Android's Parcel looks up by name to rebuild
     * instances; renaming or removing it breaks unparcelling.
     */
    public static final Creator<AddressCorrectnessSetType> CREATOR = new Creator<AddressCorrectnessSetType>() {
        @Override
        public AddressCorrectnessSetType createFromParcel(Parcel in) {
            return new AddressCorrectnessSetType(in);
        }

        @Override
        public AddressCorrectnessSetType[] newArray(int size) {
            return new AddressCorrectnessSetType[size];
        }
    };
}
