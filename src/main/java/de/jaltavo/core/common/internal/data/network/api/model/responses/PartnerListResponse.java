/*
 * Partner list read from either "allPartners" or "featuredPartners" into one list. The list starts
 * empty, so it is not null when neither key appears.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;

import java.util.ArrayList;
import java.util.List;

public class PartnerListResponse {

    @Expose
    @SerializedName(value = "allPartners", alternate = "featuredPartners")
    public List<PartnerList> partnerList = new ArrayList<>();

}
