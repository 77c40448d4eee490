/*
 * Carries a single integer secret-type code through a Parcel.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberSecurityInfoType implements Parcelable {
    /**
     * assigned secret type of member security info.
     */
    public int assignedSecretType;

    protected MemberSecurityInfoType(android.os.Parcel in) {
        // The only read here, which mirrors the single writeInt in writeToParcel. Adding a field
        // means adding the read and the write in the same position.
        assignedSecretType = in.readInt();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(assignedSecretType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberSecurityInfoType> CREATOR = new Creator<MemberSecurityInfoType>() {
        @Override
        public MemberSecurityInfoType createFromParcel(android.os.Parcel in) {
            return new MemberSecurityInfoType(in);
        }

        @Override
        public MemberSecurityInfoType[] newArray(int size) {
            return new MemberSecurityInfoType[size];
        }
    };

    /**
     * Leaves assignedSecretType at 0 until it is set.
     */
    public MemberSecurityInfoType() {
        //do nothing
    }
}
