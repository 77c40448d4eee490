/*
 * Wraps one partner short name so that it nests as an object inside ShoppingContextSetType.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Partner reference of a shopping context.
 */
public class PartnerShortnameType {
    public String partnerShortName;
}
