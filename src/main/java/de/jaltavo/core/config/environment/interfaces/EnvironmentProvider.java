/*
 * Supplies the named Environment instances plus live and test defaults; EnvironmentManager uses
 * the map for name checks, getEnvironmentForKey for lookup and getDefaultLiveEnvironment as
 * fallback.
 */
package de.jaltavo.core.config.environment.interfaces;

import android.support.annotation.NonNull;

import java.util.Map;

public interface EnvironmentProvider {
    Map<String, Environment> getEnvironmentsList();

    @NonNull Environment getDefaultLiveEnvironment();

    @NonNull Environment getDefaultTestEnvironment();

    Environment getEnvironmentForKey(String environmentName);
}
