package de.jaltavo.core.data.network.api.model.types;

import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;

import java.util.List;

/**
 * This object contains generated representation of BranchBlacklistFilterType.
 */
public class BranchBlacklistFilterType {

    /**
     * Holds data only; this class applies no filtering itself.
     */
    public List<PartnerContextType> partner;
}
