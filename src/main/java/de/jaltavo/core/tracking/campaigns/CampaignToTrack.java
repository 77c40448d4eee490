/*
 * Holds one campaign as a type and an id; the SerializedName keys "type" and "id" name these
 * fields when Gson serializes the object.
 */
package de.jaltavo.core.tracking.campaigns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignToTrack implements Serializable {

    @SerializedName("type")
    public CampaignType mType;
    @SerializedName("id")
    public String mId;

    public CampaignToTrack(CampaignType type, String id) {
        mType = type;
        mId = id;
    }
}
