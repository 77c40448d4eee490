/*
 * Pairs a secret with an int type code, unlike the BigInteger code in MemberSecuritySetType.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Secret that goes with a member alias.
 */
public class MemberSecurityType {
    public String secret;
    /**
     * A code of SecretType.
     */
    public int secretType;
}
