/*
 * Advertisement descriptor that extends MessageResponse and so also carries faultMessage: ID,
 * numeric type and a BigInteger channel.
 */
package de.jaltavo.core.common.internal.data.network.api.model.responses;

import java.math.BigInteger;

public class AdvertisementInformationType extends MessageResponse{

    public String advertisementID;
    public int advertisementType;
    public BigInteger distributionChannel;
}
