/*
 * Carries a new secret and its type code as plain public fields.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.math.BigInteger;

/**
 * New secret of a member.
 */
public class MemberSecuritySetType {
    public String secret;
    /**
     * A code of SecretType.
     */
    public BigInteger secretType;
}
