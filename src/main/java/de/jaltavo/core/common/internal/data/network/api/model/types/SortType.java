/*
 * Names a sort criteria and a numeric direction; PaginationType embeds it.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigInteger;

/**
 * Sort order of a list request.
 */
public class SortType {
    public String criteria;
    public BigInteger direction;
}
