/*
 * Single short name string, nested as feedFilter in GetFeedStructureRequest.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Selects the feed of a user context.
 */
public class FeedFilterType {
    public String userContextShortName;
}
