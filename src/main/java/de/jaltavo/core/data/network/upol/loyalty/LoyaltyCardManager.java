/*
 * Requests a loyalty object for a card alias and CVV through the REST interface, with the request
 * body built by the injected request generator. The response body carries the deep link string
 * read by LoyaltyObjectResponse.
 */
package de.jaltavo.core.data.network.upol.loyalty;

import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.upol.UpolRestInterface;
import de.jaltavo.core.data.network.upol.loyalty.response.LoyaltyObjectResponse;

import io.reactivex.Single;

import retrofit2.Response;

public class LoyaltyCardManager {
    private UpolRestInterface upolRestInterface;
    private final RequestGenerator requestGenerator;

    public LoyaltyCardManager(UpolRestInterface upolRestInterface, RequestGenerator requestGenerator) {
        this.upolRestInterface = upolRestInterface;
        this.requestGenerator = requestGenerator;
    }

    public Single<Response<LoyaltyObjectResponse>> fetchLoyaltyObject(String alias, String cvv) {
        // A blank CVV fails the Single with a TOKEN_MISSING error and no network call is made; the
        // alias is not checked here.
        if (StringUtils.isBlank(cvv)) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING));
        }

        // The generator takes the CVV first and the alias second, the reverse of this method's
        // parameter order.
        return upolRestInterface.getLoyaltyObject(requestGenerator.createPassRequest(cvv, alias));
    }
}
