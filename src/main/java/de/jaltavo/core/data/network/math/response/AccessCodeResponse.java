/*
 * Response body of getAccessCode; Gson fills accessCode from the JSON key access_code.
 */
package de.jaltavo.core.data.network.math.response;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AccessCodeResponse {

    @SerializedName("access_code")
    public String accessCode;

}
