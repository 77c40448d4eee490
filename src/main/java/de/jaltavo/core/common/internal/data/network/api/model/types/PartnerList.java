/*
 * Extends Promotion, so one JSON object carries every promotion field plus a nested promotions
 * list, a short name and a first-letter value. Gson fills both the inherited and the declared
 * fields.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PartnerList extends Promotion {

    @Expose
    @SerializedName(value = "promotions")
    public List<Promotion> promotions = new ArrayList<>();

    @Expose
    @SerializedName(value = "partnerShortName")
    public String partnerShortName;

    @Expose
    @SerializedName(value = "normalizedFirstLetter")
    public String normalizedFirstLetter;

    public PartnerList() {
        //do nothing
    }
}
