package de.jaltavo.core.common.internal.data.network.enums;

/**
 * Common request generator implementation.
 *
 */

public class RequestCommonGenerator extends AbstractCommonRequestGenerator {

    /**
     * Initializes the request generator.
     *
     * @param consumerKey consumer key for request identification
     * @param consumerSecret consumer secret for request identification
     */
    public RequestCommonGenerator(final String consumerKey, final String consumerSecret) {
        // Concrete generator with no additions; every request factory comes from
        // AbstractCommonRequestGenerator.
        super(consumerKey, consumerSecret);
    }
}
