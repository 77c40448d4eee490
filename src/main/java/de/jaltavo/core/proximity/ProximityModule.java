/*
 * Dagger module that binds ProximityManager to an implementation that does nothing. Its start and
 * stop are empty, isNearby returns false and getCurrentPlaceId returns null. @CoreScope makes the
 * component reuse one instance within that scope.
 */
package de.jaltavo.core.proximity;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.scopes.CoreScope;

@Module
@CoreScope
public class ProximityModule {

    @Provides
    @CoreScope
    ProximityManager provideProximityManager() {
        return new ProximityManager() {
            @Override
            public void start() {
                //no op
            }

            @Override
            public boolean isNearby() {
                return false;
            }

            @Override
            public void stop() {
                //no op
            }

            @Override
            public String getCurrentPlaceId() {
                return null;
            }
        };
    }
}
