/*
 * Gson body part that selects which alias types getmemberaliases returns.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import java.util.List;

/**
 * Filters the aliases of getmemberaliases by alias type.
 */
public class AliasFilter {
    /**
     * Alias type codes to return.
     */
    public List<Integer> aliasTypeListItem;

    /**
     * The no-argument constructor leaves the list null; the other constructor sets it as given.
     */
    public AliasFilter() {
        // do nothing
    }

    public AliasFilter(List<Integer> aliasTypeListItem) {
        this.aliasTypeListItem = aliasTypeListItem;
    }
}
