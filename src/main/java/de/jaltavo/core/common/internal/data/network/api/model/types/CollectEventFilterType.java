/*
 * Nested in GetCollectEventDetailsRequest as collectEventFilter, with both fields null until set.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Selects a collect event by partner and receipt number.
 */
public class CollectEventFilterType {
    public PartnerContextType partner;
    public String receiptNumber;
}
