package de.jaltavo.core.common.internal.data.network.api;

import android.support.annotation.NonNull;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.ConsumerAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ConsumerIdentificationType;
import de.jaltavo.core.common.internal.util.Guards;

/**
 * This Class is for default params like credential and principal for each PAYBACK request
 *
 */

public abstract class AbstractBaseRequestGenerator {

    private final String credential;
    private final String principal;

    public AbstractBaseRequestGenerator(@NonNull String credential, @NonNull String principal) {
        this.credential = credential;
        this.principal = principal;
    }

    /**
     * Sets the configured credential and principal on a request that is authenticated with consumer credentials.
     *
     * @param request requests body where the consumer credential and principal must be added
     */
    protected void applyConsumerIdentification(AuthorisedRequest request) {
        // These checks run on each call, not in the constructor, so a null value is only checked
        // once a request is being prepared.
        Guards.requireNonNull(credential, "no payback credential given");
        Guards.requireNonNull(principal, "no payback principal given");

        // A new identification object replaces whatever the request already carried, so the last
        // apply call wins.
        request.consumerIdentification = new ConsumerIdentificationType();
        request.consumerIdentification.consumerAuthentication = new ConsumerAuthenticationType();
        request.consumerIdentification.consumerAuthentication.credential = credential;
        request.consumerIdentification.consumerAuthentication.principal = principal;
    }

    /**
     * Sets the given credential and principal on a request instead of the configured ones.
     *
     * @param request requests body where the consumer credential and principal must be added
     */
    protected void applyConsumerIdentification(AuthorisedRequest request, String principal, String credential) {
        // The order here is principal, then credential, which is the reverse of the constructor's
        // order. Swapped arguments still compile and silently exchange the two fields.
        Guards.requireNonNull(credential, "no payback credential given");
        Guards.requireNonNull(principal, "no payback principal given");

        request.consumerIdentification = new ConsumerIdentificationType();
        request.consumerIdentification.consumerAuthentication = new ConsumerAuthenticationType();
        request.consumerIdentification.consumerAuthentication.credential = credential;
        request.consumerIdentification.consumerAuthentication.principal = principal;
    }
}
