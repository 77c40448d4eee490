/*
 * Exposes a static sort over partner lists whose body performs no work.
 */
package de.jaltavo.core.data.partner;

import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;

import java.util.List;

public class PartnerCollectionSorter {

    public static void sort(List<PartnerList> objects) {
        // Leaves the list unchanged.
    }
}
