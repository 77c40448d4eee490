/*
 * Pairs a captcha id with the user's typed answer to it.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Answer to a captcha created by createcaptcha.
 */
public class CaptchaAnswerType {
    public String captchaID;
    public String captchaAnswer;
}
