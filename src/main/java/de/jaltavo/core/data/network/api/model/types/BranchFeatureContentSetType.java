package de.jaltavo.core.data.network.api.model.types;

import java.math.BigInteger;
import java.util.List;

/**
 * This object contains generated representation of BranchFeatureContentSetType.
 */
public class BranchFeatureContentSetType {

    /**
     * Each entry pairs a numeric key with display text; this type is not Parcelable.
     */
    public List<FeatureItem> featureItem;

    // representation of inner class
    public static class FeatureItem {

        public BigInteger textKey;
        public String textValue;
    }
}
