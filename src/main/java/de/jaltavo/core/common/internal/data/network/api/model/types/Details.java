/*
 * Gson-mapped detail page of a shop partner: a description, a teaser image, a jump-to-shop label
 * and URL, lists of terms and deals, and partner app data. Each field carries @Expose and a
 * @SerializedName equal to its field name, so a new field that lacks @Expose is dropped once Gson
 * filters on it.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail page of an online shop partner.
 */
public class Details {
    @Expose
    @SerializedName(value = "description")
    public String description;

    @Expose
    @SerializedName(value = "teaserImage")
    public String teaserImage;

    @Expose
    @SerializedName(value = "jumpToShopButton")
    public String jumpToShopButton;

    @Expose
    @SerializedName(value = "jumpToShopURL")
    public String jumpToShopURL;

    @Expose
    @SerializedName(value = "terms")
    public List<Term> terms;

    @Expose
    @SerializedName(value = "deals")
    public List<Deal> deals;

    @Expose
    @SerializedName(value = "partnerApp")
    public PartnerApp partnerApp;

    public Details() {
        // do nothing
    }
}
