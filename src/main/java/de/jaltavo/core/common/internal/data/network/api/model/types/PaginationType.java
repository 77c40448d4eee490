/*
 * Groups sort options with the page's start offset and size as public fields.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigInteger;

/**
 * Page of a list request.
 */
public class PaginationType {
    public SortType sortOptions;
    public BigInteger offset;
    public BigInteger pageSize;
}
