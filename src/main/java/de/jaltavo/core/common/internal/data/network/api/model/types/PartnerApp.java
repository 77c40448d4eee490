/*
 * Groups partner app configurations by platform, filled by Gson from the "android" and "ios" keys.
 * Both lists start empty, so a missing key leaves an empty list rather than null.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PartnerApp {

    /**
     * List of android partners
     */
    @Expose
    @SerializedName(value = "android")
    public List<PartnerAppConfig> android = new ArrayList<>();

    /**
     * List of iOS partners
     */
    @Expose
    @SerializedName(value = "ios")

    public List<PartnerAppConfig> ios = new ArrayList<>();

    public PartnerApp() {
        //do nothing
    }
}
