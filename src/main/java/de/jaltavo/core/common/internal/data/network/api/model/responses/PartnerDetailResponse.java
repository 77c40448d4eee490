/*
 * Partner detail read from the "partnerDetail" key. It is not a MessageResponse, so it has no
 * faultMessage.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;

public class PartnerDetailResponse {

    @SerializedName("partnerDetail")
    @Expose
    public PartnerList partnerList;

    /**
     * Starts with an empty PartnerList, so the field is not null before parsing.
     */
    public PartnerDetailResponse() {
        partnerList = new PartnerList();
    }
}
