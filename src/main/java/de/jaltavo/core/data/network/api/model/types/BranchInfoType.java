/*
 * Describes a branch (context, partner and branch display names, address, feature texts and
 * opening hours) and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order: context, partner name,
 * branch name, address, hours; CREATOR is how the platform rebuilds instances from that stream.
 */
package de.jaltavo.core.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import de.jaltavo.core.common.internal.data.network.api.model.types.BranchDisplayContextType;

/**
 * This object contains generated representation of BranchInfoType.
 */
public class BranchInfoType implements Parcelable {

    public static final Creator<BranchInfoType> CREATOR = new Creator<BranchInfoType>() {

        @Override
        public BranchInfoType createFromParcel(Parcel source) {
            return new BranchInfoType(source);
        }

        @Override
        public BranchInfoType[] newArray(int size) {
            return new BranchInfoType[size];
        }
    };

    public BranchDisplayContextType branchContext;
    public String partnerDisplayName;
    public String branchDisplayName;
    public OrganizationPostalAddressType branchPostalAddress;
    public BranchFeatureContentSetType branchFeatureContentSet;
    public String branchHours;

    /**
     * Needed for building instances field by field, since the Parcel constructor is protected.
     */
    public BranchInfoType() {
        // Empty constructor
    }

    protected BranchInfoType(Parcel source) {
        branchContext = source.readParcelable(BranchDisplayContextType.class.getClassLoader());
        partnerDisplayName = source.readString();
        branchDisplayName = source.readString();
        branchPostalAddress = source.readParcelable(OrganizationPostalAddressType.class.getClassLoader());
        branchHours = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in the Parcel constructor; swapping two writeString
        // calls would silently swap the names.
        dest.writeParcelable(branchContext, flags);
        dest.writeString(partnerDisplayName);
        dest.writeString(branchDisplayName);
        dest.writeParcelable(branchPostalAddress, flags);
        dest.writeString(branchHours);
    }
}
