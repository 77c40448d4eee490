/*
 * Gson-mapped deal; @Expose marks each field for a Gson built with
 * excludeFieldsWithoutExposeAnnotation, and @SerializedName pins the JSON key, so renaming a field
 * keeps its wire name.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One deal of an online shop partner.
 */
public class Deal {
    @Expose
    @SerializedName(value = "headline")
    public String headline;

    @Expose
    @SerializedName(value = "promoCode")
    public String promoCode;

    @Expose
    @SerializedName(value = "validity")
    public Validity validity;

    @Expose
    @SerializedName(value = "additionalIncentivation")
    public boolean additionalIncentivation;

    public Deal() {
        // do nothing
    }
}
