/*
 * Gson-mapped promotion record that PartnerList extends. The JSON key "detail" fills the field
 * details. keywords starts as an empty list, while excludePlatform starts null. The boxed featured
 * and dealsCount stay null when absent instead of defaulting to false or 0.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Promotion {

    @Expose
    @SerializedName(value = "incentivation")
    public String incentivation;

    @Expose
    @SerializedName(value = "incentivationSpecial")
    public String incentivationSpecial;

    @Expose
    @SerializedName(value = "partnerDisplayName")
    public String partnerDisplayName;

    @Expose
    @SerializedName(value = "partnerLogo")
    public String partnerLogo;

    @Expose
    @SerializedName(value = "keywords")
    public List<String> keywords = new ArrayList<>();

    @Expose
    @SerializedName(value = "featured")
    public Boolean featured;

    @Expose
    @SerializedName(value = "validity")
    public Validity validity;

    @Expose
    @SerializedName(value = "dealsCount")
    public Integer dealsCount;

    @Expose
    @SerializedName(value = "longName")
    public String longName;

    @Expose
    @SerializedName(value = "excludePlatform")
    public List<String> excludePlatform;

    @Expose
    @SerializedName(value = "detail")
    public Details details;

    /**
     * Runs the field initializers, so keywords is an empty list before any JSON is applied.
     */
    public Promotion() {
        // do nothing
    }
}
