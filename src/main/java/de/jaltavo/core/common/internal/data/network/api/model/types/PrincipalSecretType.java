/*
 * Two secret kinds that Gson writes and reads as the strings "3" and "4". getType returns the same
 * numbers as ints.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.SerializedName;

public enum PrincipalSecretType {
    @SerializedName(value = "3")
    PASSWORD(3),
    @SerializedName(value = "4")
    PIN(4);

    private int mType;

    PrincipalSecretType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
