/*
 * Id and base URL of one captcha; the image URL is built from both.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Captcha created by createcaptcha.
 */
public class CaptchaType {
    public String captchaID;
    /**
     * Base URL of the captcha image; CaptchaUrlBuilder appends the id.
     */
    public String captchaURL;
}
