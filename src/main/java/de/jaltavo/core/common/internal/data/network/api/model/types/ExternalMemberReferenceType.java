/*
 * Pairs an int reference type code with the reference string; ExternalReferenceType filters by
 * these codes.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * One external reference of a member.
 */
public class ExternalMemberReferenceType {
    /**
     * 2 = the member's external reference id.
     */
    public int externalReferenceType;
    public String externalReference;
}
