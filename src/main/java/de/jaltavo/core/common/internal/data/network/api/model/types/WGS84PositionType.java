package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigDecimal;

/**
 * Position data structure in WGS84 format.
 */
public class WGS84PositionType {

    /**
     * The latitude value
     */
    public BigDecimal latitude;

    /**
     * The longitude value
     */
    public BigDecimal longitude;
}
