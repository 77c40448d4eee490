/*
 * Parcelable pair of an alias string and an int type code; the parcel constructor and
 * writeToParcel must keep the same field order, string first and then int, or the read yields
 * wrong values.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Alias assigned to a member, as listed by getmember. The requests package has a class of the same
 * name whose type code is a string.
 */
public class AssignedAliasType implements Parcelable {
    public String alias;
    /**
     * A code of AliasType.
     */
    public int assignedAliasType;

    /**
     * The no-arg constructor leaves alias null and the type code 0.
     */
    public AssignedAliasType() {
        // do nothing
    }

    protected AssignedAliasType(Parcel in) {
        alias = in.readString();
        assignedAliasType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeInt(assignedAliasType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel finds this public static CREATOR by name to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<AssignedAliasType> CREATOR = new Creator<AssignedAliasType>() {
        @Override
        public AssignedAliasType createFromParcel(Parcel in) {
            return new AssignedAliasType(in);
        }

        @Override
        public AssignedAliasType[] newArray(int size) {
            return new AssignedAliasType[size];
        }
    };
}
