/*
 * Teaser record whose @Column annotations give Cupboard the database column name for each field.
 * It offers a full constructor, getters and setters, and value equality over the seven annotated
 * fields. toString prints the whole state.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import nl.qbusict.cupboard.annotation.Column;

public class TeaserListItem {
    /**
     * Has no annotation and no accessor. No constructor or setter here assigns it, and equals and
     * hashCode skip it, so two items that differ only in _id compare equal and hash alike.
     */
    private Long _id;

    @Column(value = "teaser_type_short_name")
    public String teaserTypeShortName;

    @Column(value = "treatment_id")
    public String treatmentID;

    @Column(value = "treatment_head")
    public String treatmentHeadline;

    @Column(value = "treatment_subline")
    public String treatmentSubline;

    @Column(value = "app_url")
    public String appURL;

    @Column(value = "image_id")
    public String imageID;

    /**
     * The column name comes from the annotation, not the field name, so renaming mSavingKey leaves
     * the saving_key column unchanged. Access goes through getSavingKey and setSavingKey.
     */
    @Column(value = "saving_key")
    public String mSavingKey;

    /**
     * Leaves every field, _id included, null.
     */
    public TeaserListItem() {
        // do nothing
    }

    /**
     * Assigns the seven column fields in parameter order, with savingKey going into mSavingKey.
     * _id stays null.
     */
    public TeaserListItem(String teaserTypeShortName, String treatmentID, String treatmentHeadline,
                          String treatmentSubline, String appURL, String imageID, String savingKey) {
        this.teaserTypeShortName = teaserTypeShortName;
        this.treatmentID = treatmentID;
        this.treatmentHeadline = treatmentHeadline;
        this.treatmentSubline = treatmentSubline;
        this.appURL = appURL;
        this.imageID = imageID;
        mSavingKey = savingKey;
    }

    public String getTeaserTypeShortName() {
        return teaserTypeShortName;
    }

    public void setTeaserTypeShortName(String teaserTypeShortName) {
        this.teaserTypeShortName = teaserTypeShortName;
    }

    public String getTreatmentID() {
        return treatmentID;
    }

    public void setTreatmentID(String treatmentID) {
        this.treatmentID = treatmentID;
    }

    public String getTreatmentHeadline() {
        return treatmentHeadline;
    }

    public void setTreatmentHeadline(String treatmentHeadline) {
        this.treatmentHeadline = treatmentHeadline;
    }

    public String getTreatmentSubline() {
        return treatmentSubline;
    }

    public void setTreatmentSubline(String treatmentSubline) {
        this.treatmentSubline = treatmentSubline;
    }

    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public String getSavingKey() {
        return mSavingKey;
    }

    public void setSavingKey(String savingKey) {
        mSavingKey = savingKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null, and a subclass instance can compare equal when all seven fields
        // match.
        if (!(o instanceof TeaserListItem)) return false;

        TeaserListItem that = (TeaserListItem) o;

        // Null-tolerant comparison for each field, returning false at the first mismatch. equals
        // checks mSavingKey before imageID, the reverse of hashCode, which does not matter because
        // both cover the same seven fields.
        if (teaserTypeShortName != null ? !teaserTypeShortName.equals(that.teaserTypeShortName) : that.teaserTypeShortName != null)
            return false;
        if (treatmentID != null ? !treatmentID.equals(that.treatmentID) : that.treatmentID != null) return false;
        if (treatmentHeadline != null ? !treatmentHeadline.equals(that.treatmentHeadline) : that.treatmentHeadline != null)
            return false;
        if (treatmentSubline != null ? !treatmentSubline.equals(that.treatmentSubline) : that.treatmentSubline != null)
            return false;
        if (appURL != null ? !appURL.equals(that.appURL) : that.appURL != null) return false;
        if (mSavingKey != null ? !mSavingKey.equals(that.mSavingKey) : that.mSavingKey != null) return false;
        return imageID != null ? imageID.equals(that.imageID) : that.imageID == null;

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals with factor 31, counting null as 0, so equal
        // items hash alike whatever _id holds.
        int result = teaserTypeShortName != null ? teaserTypeShortName.hashCode() : 0;
        result = 31 * result + (treatmentID != null ? treatmentID.hashCode() : 0);
        result = 31 * result + (treatmentHeadline != null ? treatmentHeadline.hashCode() : 0);
        result = 31 * result + (treatmentSubline != null ? treatmentSubline.hashCode() : 0);
        result = 31 * result + (appURL != null ? appURL.hashCode() : 0);
        result = 31 * result + (imageID != null ? imageID.hashCode() : 0);
        result = 31 * result + (mSavingKey != null ? mSavingKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, this includes _id. String fields are wrapped in quotes, so a
        // null treatmentID prints as treatmentID='null' and looks the same as the text "null".
        return "TeaserListItem{" +
            "_id=" + _id +
            ", teaserTypeShortName='" + teaserTypeShortName + '\'' +
            ", treatmentID='" + treatmentID + '\'' +
            ", treatmentHeadline='" + treatmentHeadline + '\'' +
            ", treatmentSubline='" + treatmentSubline + '\'' +
            ", appURL='" + appURL + '\'' +
            ", imageID='" + imageID + '\'' +
            ", mSavingKey='" + mSavingKey + '\'' +
            '}';
    }
}
