/*
 * Provides the app's environments from a properties resource that the constructor loads once. Each
 * listed name becomes an Env, whose getters hand out small Values views (payback, pay, firebase,
 * trackers, fallback location). Each view extends the key prefix and reads the shared Properties
 * on every call, so nothing is cached. Keys nest by prefix: for an environment named <name>, the
 * payback URL is read from <name>.payback.url.
 */
package de.jaltavo.app.environments;

import android.support.annotation.NonNull;

import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The environments shipped with the app. Their settings live in environments.properties beside this
 * class: "environments" lists the names, every value is keyed "&lt;name&gt;.&lt;key&gt;".
 */
public class EnvironmentProviderImpl implements EnvironmentProvider {

    /**
     * Shared by all the inner Values objects, which is why those classes are inner rather than
     * static.
     */
    private final Properties properties = new Properties();
    /**
     * Insertion order follows the environments list, so callers iterating the map see the
     * environments in file order.
     */
    private final Map<String, Environment> environments = new LinkedHashMap<>();

    public EnvironmentProviderImpl() {
        // try-with-resources closes the stream; a read failure stops construction with
        // IllegalStateException rather than leaving an empty provider.
        try (InputStream in = EnvironmentProviderImpl.class.getResourceAsStream("environments.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("environments.properties not readable", e);
        }
        // Names are trimmed, so a list such as "a, b" gives the keys a and b; the same name listed
        // twice keeps one entry.
        for (String name : properties.getProperty("environments").split(",")) {
            environments.put(name.trim(), new Env(name.trim()));
        }
    }

    @Override
    public Map<String, Environment> getEnvironmentsList() {
        // Returns the internal map itself, so a change made by a caller alters what this provider
        // returns later.
        return environments;
    }

    @NonNull
    @Override
    public Environment getDefaultLiveEnvironment() {
        // default.live holds an environment name, which is looked up in the same map that
        // getEnvironmentForKey uses.
        return environments.get(properties.getProperty("default.live"));
    }

    @NonNull
    @Override
    public Environment getDefaultTestEnvironment() {
        return environments.get(properties.getProperty("default.test"));
    }

    @Override
    public Environment getEnvironmentForKey(String environmentName) {
        // Returns null for a name that is not in the environments list.
        return environments.get(environmentName);
    }

    /** Reads the settings under one prefix. */
    private class Values {
        /**
         * Always ends with a dot, so keys append directly: a prefix of <name>.payback. plus url
         * gives the full key.
         */
        final String prefix;

        Values(String prefix) {
            this.prefix = prefix;
        }

        /**
         * The backend stand-in's port follows the system property backend.port when it is set.
         */
        String get(String key) {
            // A missing key gives null. With backend.port set to 9000, every occurrence of that
            // host with port 8089 in a value becomes the same host with port 9000; without the
            // property the value is unchanged.
            String value = properties.getProperty(prefix + key);
            return value == null ? null : value.replace("127.0.0.1:8089", "127.0.0.1:" + System.getProperty("backend.port", "8089"));
        }
    }

    private class Env extends Values implements Environment {
        private final String name;

        Env(String name) {
            // The prefix is the name plus a dot; each getter below extends it, e.g. getPay uses
            // <name>.pay.
            super(name + ".");
            this.name = name;
        }

        @Override public String getName() { return name; }
        /**
         * Creating a new view object per call is cheap, since it holds only a prefix, and it means
         * values are always read live from the properties.
         */
        @Override public Payback getPayback() { return new PaybackValues(prefix + "payback."); }
        @Override public Pay getPay() { return new PayValues(prefix + "pay."); }
        @Override public Firebase getFirebase() { return new FirebaseValues(prefix + "firebase."); }
        @Override public Tracker getTrackers() { return new TrackerValues(prefix + "trackers."); }
        @Override public FallbackLocation getFallbackLocation() { return new LocationValues(prefix + "fallbackLocation."); }
    }

    private class PaybackValues extends Values implements Environment.Payback, Environment.BasicAuth {
        PaybackValues(String prefix) { super(prefix); }

        @Override public String getUrl() { return get("url"); }
        /**
         * The basic auth credentials share this object and its prefix, so they sit under
         * <name>.payback.basicAuth.username and <name>.payback.basicAuth.password.
         */
        @Override public Environment.BasicAuth getBasicAuth() { return this; }
        @Override public String getUsername() { return get("basicAuth.username"); }
        @Override public String getPassword() { return get("basicAuth.password"); }
        @Override public String getConsumerPrincipal() { return get("consumerPrincipal"); }
        @Override public String getConsumerCredential() { return get("consumerCredential"); }
        @Override public String getCardPrefix() { return get("cardPrefix"); }
        @Override public String getUrlFmcgImage() { return get("urlFmcgImage"); }
        @Override public String getUrlPartnerImage() { return get("urlPartnerImage"); }
        @Override public String getUrlOnlineShoppingPartnerLogo() { return get("urlOnlineShoppingPartnerLogo"); }
        @Override public String getUrlBigCouponImage() { return get("urlBigCouponImage"); }
        @Override public String getUrlPartnerDetail() { return get("urlPartnerDetail"); }
        @Override public String getUrlPartnerList() { return get("urlPartnerList"); }
        @Override public String getUrlRewardsShop() { return get("urlRewardsShop"); }
        @Override public String getUrlFeed() { return get("urlFeed"); }
        @Override public String getUrlFeaturedPartnerList() { return get("urlFeaturedPartnerList"); }
        @Override public String getLoginUpgradeProcess() { return get("loginUpgradeProcess"); }
        @Override public String getUrlPreEnrollmentRegistration() { return get("urlPreEnrollmentRegistration"); }
        @Override public String getUrlProspektbox() { return get("urlProspektbox"); }
        @Override public String getUrlOnlineShoppingTeaserImage() { return get("urlOnlineShoppingTeaserImage"); }
        @Override public String getUrlFeedTeaserImage() { return get("urlFeedTeaserImage"); }
        @Override public String getUrlNewUserRegistration() { return get("urlNewUserRegistration"); }
        @Override public String getUrlForceUpdate() { return get("urlForceUpdate"); }
    }

    private class PayValues extends Values implements Environment.Pay {
        PayValues(String prefix) { super(prefix); }

        @Override public String getEnvironment() { return get("environment"); }
        /**
         * An absent value gives null. Otherwise Boolean.valueOf turns only "true", in any case,
         * into true and every other text into false.
         */
        @Override public Boolean getLogging() { return get("logging") == null ? null : Boolean.valueOf(get("logging")); }
        @Override public String getUrl() { return get("url"); }
        @Override public String getUrlPaymorrow() { return get("urlPaymorrow"); }
        @Override public String getPaymorrowApiKey() { return get("paymorrowApiKey"); }
    }

    private class FirebaseValues extends Values implements Environment.Firebase {
        FirebaseValues(String prefix) { super(prefix); }

        @Override public String getApiKey() { return get("apiKey"); }
        @Override public String getApplicationId() { return get("applicationId"); }
        @Override public String getDatabaseUrl() { return get("databaseUrl"); }
        @Override public String getGcmDefaultSenderId() { return get("gcmDefaultSenderId"); }
        @Override public String getStorageBucket() { return get("storageBucket"); }
    }

    private class TrackerValues extends Values implements Environment.Tracker, Environment.Adjust, Environment.Omniture {
        TrackerValues(String prefix) { super(prefix); }

        /**
         * Adjust and Omniture are this same object; their keys are kept apart by the adjust. and
         * omniture. sub-prefixes.
         */
        @Override public Environment.Adjust getAdjust() { return this; }
        @Override public Environment.Omniture getOmniture() { return this; }
        @Override public String getAppTokenResourceName() { return get("adjust.appTokenResourceName"); }
        /**
         * This is the Adjust environment, read from <name>.trackers.adjust.environment, and is
         * distinct from Pay's getEnvironment.
         */
        @Override public String getEnvironment() { return get("adjust.environment"); }
        @Override public String getRawResourceName() { return get("omniture.rawResourceName"); }
    }

    private class LocationValues extends Values implements Environment.FallbackLocation {
        LocationValues(String prefix) { super(prefix); }

        @Override public String getLatitude() { return get("latitude"); }
        @Override public String getLongitude() { return get("longitude"); }
        /**
         * An absent value gives null; a value that is not an integer makes Integer.valueOf throw
         * NumberFormatException. Latitude and longitude stay as text.
         */
        @Override public Integer getZoomLevel() { return get("zoomLevel") == null ? null : Integer.valueOf(get("zoomLevel")); }
    }
}
