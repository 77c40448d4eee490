/*
 * Gson-mapped settings for one partner app: URL schemes, a jump-to-shop link with its button text,
 * and a jump flag. If a key is absent from the JSON, schemes keeps its empty list and jump stays
 * false.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PartnerAppConfig {

    /**
     * URL prefixes
     */
    @Expose
    @SerializedName(value = "schemes")
    public List<String> schemes = new ArrayList<>();

    /**
     * jump-to-shop page url
     */
    @Expose
    @SerializedName(value = "jumpToShopURL")
    public String jumpToShopURL;

    /**
     * jump-to-shop button text
     */
    @Expose
    @SerializedName(value = "jumpToShopButton")
    public String jumpToShopButton;

    /**
     * jump button flag
     */
    @Expose
    @SerializedName(value = "jump")
    public boolean jump;

    public PartnerAppConfig() {
        //do nothing
    }
}
