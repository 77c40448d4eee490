/*
 * Cached partner detail row. PartnerDetailRepository writes the serialized partner with its load
 * time and queries rows by partner_shortname and a minimum partner_loading_timestamp.
 */
package de.jaltavo.core.data.partner;

import nl.qbusict.cupboard.annotation.Column;

public class OriginalPartnerDetail {
    @Column("_id")
    private Long rowId;

    @Column("partner_shortname")
    private String partnerShortName;

    /**
     * Milliseconds from DateTime.now() at save time; cache reads accept a row only if this is at
     * least now minus maxAge.
     */
    @Column("partner_loading_timestamp")
    private long loadingTimestamp;

    /**
     * JSON of the partner as written by GsonParser.serialize and read back with deserialize.
     */
    @Column("partner_data")
    private String data;

    public void setPartnerShortName(String partnerShortName) {
        this.partnerShortName = partnerShortName;
    }

    public void setLoadingTimestamp(long loadingTimestamp) {
        this.loadingTimestamp = loadingTimestamp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OriginalPartnerDetail{" +
                "_id=" + rowId +
                ", mPartnerShortName='" + partnerShortName + '\'' +
                ", mTimestamp='" + loadingTimestamp + '\'' +
                ", mData='" + data + '\'' +
                '}';
    }
}
