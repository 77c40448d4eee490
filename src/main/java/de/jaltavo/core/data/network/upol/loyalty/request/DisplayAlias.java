/*
 * Value object that Gson reads and writes as an alias string and an integer alias type, both null
 * until set. Equality, hashing and the text form all cover exactly these two fields.
 */
package de.jaltavo.core.data.network.upol.loyalty.request;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class DisplayAlias implements Serializable {
    @SerializedName(value = "alias")
    private String mAlias = null;

    @SerializedName(value = "aliasType")
    private Integer mAliasType = null;

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public Integer getAliasType() {
        return mAliasType;
    }

    public void setAliasType(Integer aliasType) {
        mAliasType = aliasType;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DisplayAlias that = (DisplayAlias) o;

        // Null-safe comparison: two null aliases count as equal, while a null and a non-null alias
        // do not.
        if (mAlias != null ? !mAlias.equals(that.mAlias) : that.mAlias != null) return false;
        return mAliasType != null ? mAliasType.equals(that.mAliasType) : that.mAliasType == null;

    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so an object with both fields null hashes to 0.
        int result = mAlias != null ? mAlias.hashCode() : 0;
        result = 31 * result + (mAliasType != null ? mAliasType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DisplayAlias {\n");

        sb.append("    alias: ").append(toIndentedString(mAlias)).append("\n");
        sb.append("    aliasType: ").append(toIndentedString(mAliasType)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            // A null field prints as the word null rather than failing.
            return "null";
        }
        // Multi-line values get four spaces after every line break so they line up inside the
        // class block.
        return o.toString().replace("\n", "\n    ");
    }
}
