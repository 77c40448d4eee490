/*
 * Lists the items of one collect event, each with a description.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.util.List;

/**
 * Details of a collect event.
 */
public class CollectEventDisplayType {
    public List<CollectEventItemDisplayType> eventItemListItem;
}
