/*
 * Turns a CaptchaType into a URL string: captchaURL directly followed by captchaID, then the fixed
 * segments "/34/1/1".
 */
package de.jaltavo.core.data.network.api;

import android.support.annotation.NonNull;

import de.jaltavo.core.common.internal.data.network.api.model.types.CaptchaType;
import de.jaltavo.core.common.internal.util.Guards;

public class CaptchaUrlBuilder {
    public String buildUrl(@NonNull CaptchaType captchaType) {
        // The condition is false when either field is null. concat adds no separator, so a base of
        // "base/" and an id of "7" give "base/7/34/1/1".
        Guards.checkArgument((captchaType.captchaID == null || captchaType.captchaURL == null)
                ? false
                : true, "invalid captcha data");

        String captchaUrl = String.format("%s/%s/%s/%s", new Object[]{
                captchaType.captchaURL.concat(captchaType.captchaID),
                "34",
                "1",
                "1"});

        return captchaUrl;
    }
}
