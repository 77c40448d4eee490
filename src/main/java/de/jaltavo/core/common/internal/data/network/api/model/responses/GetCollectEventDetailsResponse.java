/*
 * Details of one collect event as a CollectEventDisplayType, plus the inherited faultMessage.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import de.jaltavo.core.common.internal.data.network.api.model.types.CollectEventDisplayType;

public class GetCollectEventDetailsResponse extends MessageResponse {

    public CollectEventDisplayType collectEvent;
}
