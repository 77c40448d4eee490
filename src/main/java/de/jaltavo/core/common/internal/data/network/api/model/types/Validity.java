/*
 * Gson-mapped validity window whose validFrom and validTo stay raw strings; nothing here parses or
 * orders them.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Validity {

    @Expose
    @SerializedName(value = "validFrom")
    public String validFrom;

    @Expose
    @SerializedName(value = "validTo")
    public String validTo;

    public Validity() {
        // do nothing
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the same concrete class and matching strings, and two nulls count as
        // matching.
        if (o == null || getClass() != o.getClass()) return false;

        Validity validity = (Validity) o;

        if (validFrom != null ? !validFrom.equals(validity.validFrom) : validity.validFrom != null)
            return false;
        return validTo != null ? validTo.equals(validity.validTo) : validity.validTo == null;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, validFrom and then validTo, with factor 31 and null counting as
        // 0.
        int result = validFrom != null ? validFrom.hashCode() : 0;
        result = 31 * result + (validTo != null ? validTo.hashCode() : 0);
        return result;
    }
}
