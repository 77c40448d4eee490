/*
 * Push registration data of one device; classification and operating system are BigInteger codes,
 * which Gson writes as JSON numbers.
 */
package de.jaltavo.core.common.internal.data.network.api.model.requests;

import java.math.BigInteger;

/**
 * Push registration of one device.
 */
public class DevicePushDetailsType {
    public String registrationToken;
    public String deviceID;
    public BigInteger deviceClassification;
    public BigInteger operatingSystem;
}
