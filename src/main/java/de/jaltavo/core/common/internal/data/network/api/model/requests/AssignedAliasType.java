package de.jaltavo.core.common.internal.data.network.api.model.requests;

/**
 * Alias type for member requests
 *
 */
public class AssignedAliasType {

    public String alias;

    /**
     * This is the requests-package class. GetMemberResponse uses a types-package class of the same
     * name.
     */
    public String assignedAliasType;
}
