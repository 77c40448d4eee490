/*
 * Member aliases as a list of AliasItem entries, along with the inherited faultMessage.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.AliasItem;

import java.util.List;

public class GetMemberAliasesResponse extends MessageResponse {

    public List<AliasItem> aliasListItem;
}
