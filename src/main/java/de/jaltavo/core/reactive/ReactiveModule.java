/*
 * Dagger module that builds ErrorCommand and TransformersInjectable from dependencies the
 * component supplies. Both provider methods are CoreScope-scoped, so a component of that scope
 * reuses one instance of each.
 */
package de.jaltavo.core.reactive;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.networking.NetworkUtils;

@Module
@CoreScope
public class ReactiveModule {
  @Provides
  @CoreScope
  ErrorCommand provideErrorCommand(Application application, TrackerDelegate trackerDelegate, NetworkUtils networkUtils, SharedPrefManager sharedPrefManager, LogoutSubject logoutSubject) {
    // The constructor argument order must match ErrorCommand's constructor, because every
    // parameter is passed positionally.
    return new ErrorCommand(application, trackerDelegate, networkUtils, sharedPrefManager, logoutSubject);
  }

  @Provides
  @CoreScope
  TransformersInjectable provideTransformersInjectable(RestApiCore restApiCore, UserManager userManager) {
    // TransformersInjectable reads the user token from UserManager each time a retry starts, so
    // one shared instance keeps working after the user changes.
    return new TransformersInjectable(restApiCore, userManager);
  }
}
