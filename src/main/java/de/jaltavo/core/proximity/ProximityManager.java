/*
 * Declares start and stop calls plus queries for nearby state and current place id.
 */
package de.jaltavo.core.proximity;

public interface ProximityManager {

    void start();

    boolean isNearby();

    void stop();

    String getCurrentPlaceId();
}
