/*
 * Request body for the loyalty pass call: Gson writes the nested display alias under
 * "displayAlias" next to the public token field and whatever the authorised base request adds.
 */
package de.jaltavo.core.data.network.upol.loyalty.request;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;

import java.io.Serializable;

@Keep
public class CreatePassRequest extends AuthorisedRequest implements Serializable {
    
    @SerializedName(value = "displayAlias")
    private DisplayAlias mDisplayAlias = null;
    public String token;

    public DisplayAlias getDisplayAlias() {
        return mDisplayAlias;
    }

    public void setDisplayAlias(final DisplayAlias displayAlias) {
        mDisplayAlias = displayAlias;
    }
}
