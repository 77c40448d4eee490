/*
 * Lists the in-app web pages, each with a string resource holding its URL, a title string, a
 * tracking resource id and a JavaScript switch. WebViewActivity passes a constant's name through
 * an Intent to open a page. After each load it maps the loaded URL back to a constant with fromUrl
 * to update the title and tracking.
 */
package de.jaltavo.app.ui.webviews;

import android.content.Context;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;

public enum  WebViewConfig {

    /**
     * Only FAQ and HELP_NOTIFICATION_RETRY enable JavaScript; every other page loads with it off.
     */
    APP_INFO(R.string.webview_app_info, R.string.more_btn_information_app, R.string.adb_app_info, false),
    CONTACT_PAYBACK(R.string.webview_contact_payback, R.string.more_btn_contact, R.string.adb_payback_contact, false),
    FAQ(R.string.webview_faq_url, R.string.more_btn_help, R.string.adb_more_faq, true),
    IMPRINT(R.string.webview_imprint_url, R.string.more_btn_imprint, R.string.adb_more_imprint, false),
    HELP_NOTIFICATION_RETRY(R.string.webview_help_notifications_permission_retry, R.string.permission_help_hl_push, R.string.adb_help_notifications_permission_retry, true),
    EULA(R.string.webview_eula, R.string.legal_btn_eula, R.string.adb_legal_eula, false),
    ADDITIONAL_TERMS(R.string.webview_additionalterms, R.string.legal_btn_additional_terms, R.string.adb_legal_additionalterms, false),
    TERMS_AND_CONDITIONS(R.string.webview_terms, R.string.legal_btn_terms_and_conditions, R.string.adb_legal_terms, false),
    CONSENT_STATEMENT(R.string.webview_consentstatement, R.string.legal_btn_consent_statement, R.string.adb_legal_consentstatement, false),
    DATA_PROTECTION(R.string.webview_consumerprivacynotice, R.string.legal_btn_data_protection, R.string.adb_legal_consumerprivacynotice, false),
    TERMS_OF_SERVICE(R.string.webview_termsofservice, R.string.legal_btn_terms_of_service, R.string.adb_legal_termsofservice, false),
    APP_DATAPROTECTION(R.string.webview_onlineprivacystatement, R.string.legal_btn_app_data_protection, R.string.adb_legal_onlineprivacystatement, false),
    NEWSLETTER_PERMISSION_LEGAL(R.string.webview_app_newsletter_permission_condition, R.string.legal_screen_title, R.string.adb_permission_newsletterflag_legal_detail, false),
    ;

    private int mHtmlResource;
    private int mTitleResource;
    private int mTrackingResource;
    private boolean mEnableJavaScript;

    WebViewConfig(@StringRes int htmlResource, @StringRes int titleResource, int trackingResource, boolean enableJavaScript) {
        mHtmlResource = htmlResource;
        mTitleResource = titleResource;
        mTrackingResource = trackingResource;
        mEnableJavaScript = enableJavaScript;
    }

    /**
     * Scans the constants in declaration order and returns the first whose URL string is a prefix
     * of url, so a URL with a trailing #fragment still matches. If one configured URL were a
     * prefix of another, the earlier constant would win. Returns null when none match, and a null
     * url throws.
     */
    public static WebViewConfig fromUrl(Context context, String url) {
        for (WebViewConfig config : WebViewConfig.values()) {
            if (url.startsWith(context.getString(config.getHtmlResource()))) {
                return config;
            }
        }
        return null;
    }

    public int getHtmlResource() {
        return mHtmlResource;
    }

    public int getTitleResource() {
        return mTitleResource;
    }

    /**
     * Returns the tracking resource; WebViewActivity treats 0 as no tracking.
     */
    public int getOmnitureId() {
        return mTrackingResource;
    }

    public boolean isEnableJavaScript() {
        return mEnableJavaScript;
    }
}
