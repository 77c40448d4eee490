package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigDecimal;

/**
 * Class for a threshold.
 */
public class ThresholdType {
    /**
     * The threshold type.
     */
    public int thresholdType;

    /**
     * The threshold value.
     */
    public BigDecimal thresholdValue;
}
