/*
 * Cupboard row pairing a partner short name, in column partner_id, with serialized partner data in
 * partner_data.
 */
package de.jaltavo.core.data.partner;

import nl.qbusict.cupboard.annotation.Column;

public class OriginalPartnerList {
    /**
     * Has no setter and is only read in toString.
     */
    private Long _id;

    @Column("partner_id")
    private String mPartnerShortName;

    @Column("partner_data")
    private String mData;

    public String getPartnerShortName() {
        return mPartnerShortName;
    }

    public void setPartnerShortName(String partnerShortName) {
        this.mPartnerShortName = partnerShortName;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }

    @Override
    public String toString() {
        return "OriginalPartnerList{" +
                "_id=" + _id +
                ", mPartnerShortName='" + mPartnerShortName + '\'' +
                ", mData='" + mData + '\'' +
                '}';
    }
}
