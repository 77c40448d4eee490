/*
 * Response body holding one string that Gson reads from the "jwt_link" key; the getter returns
 * null when the key was absent.
 */
package de.jaltavo.core.data.network.upol.loyalty.response;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LoyaltyObjectResponse implements Serializable {
    @SerializedName("jwt_link")
    private String mAddToAndroidPayDeeplink = null;

    public String getAddToAndroidPayDeeplink() {
        return mAddToAndroidPayDeeplink;
    }

    public void setAddToAndroidPayDeeplink(String deeplink) {
        mAddToAndroidPayDeeplink = deeplink;
    }
}
