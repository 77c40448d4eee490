/*
 * Describes, as nested interfaces made only of getters, every setting one environment carries:
 * backend URLs and credentials in the Payback block, payment settings, Firebase keys, tracker
 * settings and a fallback map position. Instances come from an EnvironmentProvider, which maps
 * names to them, and EnvironmentManager chooses which one is current. DataModule reads the
 * consumer principal and credential from the Payback block.
 */
package de.jaltavo.core.config.environment.interfaces;

import android.support.annotation.Keep;

/**
 * Configuration of a single environment.
 * <p>
 * Use the {@link de.jaltavo.core.config.environment.EnvironmentManager} to get and switch the current
 * environment object. Use {@link EnvironmentProvider} to get the full list of all available environments.
 *
 * @see de.jaltavo.core.config.environment.EnvironmentManager#getCurrentEnvironment()
 */
@Keep
public interface Environment {

    //region environment
    String getName();

    /**
     * Nothing in the type rules out null, so DataModule passes this value to Guards.requireNonNull
     * before reading the consumer fields.
     */
    Payback getPayback();

    Pay getPay();

    Firebase getFirebase();

    Tracker getTrackers();

    FallbackLocation getFallbackLocation();
    //endregion

    //region interface - Environment
    interface Pay {
        String getEnvironment();

        /**
         * This is a boxed Boolean, so callers that unbox it must handle null.
         */
        Boolean getLogging();

        String getUrl();

        String getUrlPaymorrow();

        String getPaymorrowApiKey();
    }

    interface Tracker {
        Adjust getAdjust();

        Omniture getOmniture();
    }

    interface Omniture {
        String getRawResourceName();
    }

    interface Adjust {
        String getAppTokenResourceName();

        String getEnvironment();
    }

    interface Firebase {

        String getApiKey();

        String getApplicationId();

        String getDatabaseUrl();

        String getGcmDefaultSenderId();

        String getStorageBucket();
    }

    interface Payback {
        String getUrl();

        /**
         * This is separate from the consumer principal and credential below, which are the two
         * values DataModule hands to RequestCommonGenerator.
         */
        BasicAuth getBasicAuth();

        String getConsumerPrincipal();

        String getConsumerCredential();

        String getCardPrefix();

        String getUrlFmcgImage();

        String getUrlPartnerImage();

        String getUrlOnlineShoppingPartnerLogo();

        String getUrlBigCouponImage();

        String getUrlPartnerDetail();

        String getUrlPartnerList();

        String getUrlRewardsShop();

        String getUrlFeed();

        String getUrlFeaturedPartnerList();

        String getLoginUpgradeProcess();

        String getUrlPreEnrollmentRegistration();

        String getUrlProspektbox();

        String getUrlOnlineShoppingTeaserImage();

        String getUrlFeedTeaserImage();

        String getUrlNewUserRegistration();

        String getUrlForceUpdate();
    }

    interface BasicAuth {
        String getUsername();

        String getPassword();
    }

    interface FallbackLocation {
        /**
         * Latitude and longitude are Strings and the zoom level is a boxed Integer, so numeric
         * parsing and null handling fall to whoever reads them.
         */
        String getLatitude();

        String getLongitude();

        Integer getZoomLevel();
    }
    //endregion
}
