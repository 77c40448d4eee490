/*
 * Wraps one code number string, kept as text rather than as a number.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Code of a coupon to be shown at the partner.
 */
public class ExternalCodeType {
    public String externalCodeNumber;
}
