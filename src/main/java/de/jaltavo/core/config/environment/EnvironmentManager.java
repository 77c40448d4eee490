/*
 * Resolves which Environment the app runs against by combining the named set offered by an
 * EnvironmentProvider with an environment name and an SSL pinning flag kept in PaybackConfig.
 * setCurrentEnvironment runs an existence check against the provider's map before writing the
 * name. getCurrentEnvironment reads the name back; when it is absent or unknown, it clears both
 * stored keys and falls back to the provider's default live environment. The pinning flag is only
 * ever stored as true, and turning it off removes the key.
 */
package de.jaltavo.core.config.environment;

import android.support.annotation.NonNull;

import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;

import java.util.Set;

public class EnvironmentManager {

    //region properties
    private final EnvironmentProvider mEnvironmentProvider;
    /**
     * Reads and writes the keys APPLICATION_ENVIRONMENT and SSL_PINNING_OFF, and is assigned only
     * in the constructor.
     */
    private PaybackConfig mPaybackConfig;
    //endregion

    //region init
    public EnvironmentManager(final EnvironmentProvider moduleProvider, final PaybackConfig paybackConfig) {
        mEnvironmentProvider = moduleProvider;
        mPaybackConfig = paybackConfig;
    }
    //endregion

    //region environment getter / setter
    @NonNull
    public Set<String> getNames() {
        // These are the keys of the provider's map, which are the only names the existence check
        // accepts.
        return mEnvironmentProvider.getEnvironmentsList().keySet();
    }

    @NonNull
    public Environment getDefaultEnvironment() {
        return mEnvironmentProvider.getDefaultLiveEnvironment();
    }

    @NonNull
    public Environment getCurrentEnvironment() {
        // Check to see if there's a saved configured environment.
        final String storedEnvironmentName = mPaybackConfig.get("APPLICATION_ENVIRONMENT", String.class);

        // Both tests are needed, because a name stored earlier may no longer be a key of the
        // provider's map, and getEnvironment would then fail its existence check.
        if (storedEnvironmentName != null && mEnvironmentProvider.getEnvironmentsList().containsKey(storedEnvironmentName)) {
            return getEnvironment(storedEnvironmentName);
        }

        // Drop the stored environment name and the SSL pinning flag.
        mPaybackConfig.remove("APPLICATION_ENVIRONMENT");
        // Clearing the pinning flag together with the name means a missing or stale environment
        // also returns isSSLPinningDisabled to false.
        mPaybackConfig.remove("SSL_PINNING_OFF");

        // Otherwise fall back to the default live environment.
        return getDefaultEnvironment();
    }

    public void setCurrentEnvironment(@NonNull final String environmentName) {
        // The existence check runs before the put, and its message names the rejected environment.
        assertEnvironmentExists(environmentName);

        mPaybackConfig.put("APPLICATION_ENVIRONMENT", environmentName, true);
    }

    @NonNull
    private Environment getEnvironment(@NonNull final String name) {
        assertEnvironmentExists(name);
        return mEnvironmentProvider.getEnvironmentForKey(name);
    }

    private void assertEnvironmentExists(final String environment) {
        Guards.checkArgument(mEnvironmentProvider.getEnvironmentsList().containsKey(environment), "no environment '" + environment + "' found");
    }
    //endregion

    //region SSL
    public boolean isSSLPinningDisabled() {
        // An absent key yields false, which is also the state left by shouldDisableSSL(false) or
        // by the fallback in getCurrentEnvironment.
        return mPaybackConfig.get("SSL_PINNING_OFF", Boolean.class, false);
    }

    public void shouldDisableSSL(boolean shouldDisableSSL) {
        // True is stored explicitly, while false removes the key instead of storing false and
        // relies on the default in isSSLPinningDisabled.
        if (shouldDisableSSL) {
            mPaybackConfig.put("SSL_PINNING_OFF", true, true);
        } else {
            mPaybackConfig.remove("SSL_PINNING_OFF");
        }
    }
    //endregion
}
