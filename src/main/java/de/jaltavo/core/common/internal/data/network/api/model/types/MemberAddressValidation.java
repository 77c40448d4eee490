/*
 * Four int switches, one per kind of address; each stays 0 until the caller assigns a value.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Switches the backend's checks of the member's addresses on or off.
 */
public class MemberAddressValidation {
    /**
     * ValidationConstants value.
     */
    public int postalAddressValidation;
    public int emailAddress;
    public int mobilePhone;
    public int phoneNumber;
}
