/*
 * Holds a list of boxed integer type codes, so several types can be asked for.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.util.List;

/**
 * Selects external member references by type.
 */
public class ExternalReferenceType {
    public List<Integer> externalReferenceType;
}
