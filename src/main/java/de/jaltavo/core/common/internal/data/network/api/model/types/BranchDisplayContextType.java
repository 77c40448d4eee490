/*
 * Parcelable set of four names for a branch; unlike BranchContextType it also carries the
 * partner's display name, and being Parcelable it can be passed between Android components.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names of a branch, its partner and its business unit.
 */
public class BranchDisplayContextType implements Parcelable {
    public String partnerShortName;
    public String partnerDisplayName;
    public String branchShortName;
    public String businessUnitShortName;

    public BranchDisplayContextType() {
        // do nothing
    }

    /**
     * Reads the four strings in the exact order writeToParcel writes them; a Parcel holds no field
     * names, so a change of order in only one of the two methods swaps the values.
     */
    protected BranchDisplayContextType(Parcel in) {
        partnerShortName = in.readString();
        partnerDisplayName = in.readString();
        branchShortName = in.readString();
        businessUnitShortName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerShortName);
        dest.writeString(partnerDisplayName);
        dest.writeString(branchShortName);
        dest.writeString(businessUnitShortName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Parcel uses to rebuild instances; newArray serves the creation of typed
     * arrays.
     */
    public static final Creator<BranchDisplayContextType> CREATOR = new Creator<BranchDisplayContextType>() {
        @Override
        public BranchDisplayContextType createFromParcel(Parcel in) {
            return new BranchDisplayContextType(in);
        }

        @Override
        public BranchDisplayContextType[] newArray(int size) {
            return new BranchDisplayContextType[size];
        }
    };
}
