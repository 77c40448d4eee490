/*
 * Body for getAccessCode: AuthorisedRequest's fields plus a token field, which Gson writes under
 * the name token.
 */
package de.jaltavo.core.data.network.math.request;

import android.support.annotation.Keep;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;

@Keep
public class AccessCodeRequest extends AuthorisedRequest {

    public String token;

}
