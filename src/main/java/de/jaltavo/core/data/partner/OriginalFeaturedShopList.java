/*
 * Row type for a partner list entry stored through Cupboard, with the partner short name in the
 * partner_id column and serialized data in partner_data.
 */
package de.jaltavo.core.data.partner;

import nl.qbusict.cupboard.annotation.Column;

public class OriginalFeaturedShopList {
    /**
     * Has no column annotation and no setter; it is only read in toString.
     */
    private Long rowId;

    @Column("partner_id")
    private String partnerShortName;

    @Column("partner_data")
    private String data;

    public void setPartnerShortName(String partnerShortName) {
        this.partnerShortName = partnerShortName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OriginalPartnerList{" +
                "_id=" + rowId +
                ", mPartnerShortName='" + partnerShortName + '\'' +
                ", mData='" + data + '\'' +
                '}';
    }
}
