package de.jaltavo.core.common.internal.data.network.api.model.responses;

import java.math.BigInteger;

/**
 * Subscription state for one channel: a BigInteger channel id and an int status.
 */
public class ContentChannelSubscriptionType {

    public BigInteger contentChannel;
    public int subscriptionStatus;
}
