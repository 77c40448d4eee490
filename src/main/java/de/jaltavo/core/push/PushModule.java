/*
 * Dagger module that builds three core-scoped push objects from application-level dependencies.
 * Each is created once per scope. FirebaseTopicManager uses the environment and the application
 * context. PushMessageManager needs only the context.
 */
package de.jaltavo.core.push;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.push.messagehandling.PushMessageManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.push.topics.FirebaseTopicManager;
import de.jaltavo.core.scopes.CoreScope;

@Module
@CoreScope
public class PushModule {

    @Provides
    @CoreScope
    protected PushTokenManager providePushTokenManager(SharedPrefManager sharedPrefManager, UserManager userManager,
                                                       RestApiCore restApiCore, @ForApplication Context context,
                                                       FirebaseTopicManager firebaseTopicManager){
        return new PushTokenManager(sharedPrefManager, userManager, restApiCore, context, firebaseTopicManager);
    }

    @Provides
    @CoreScope
    protected PushMessageManager providePushMessageManager(@ForApplication Context context){
        return new PushMessageManager(context);
    }

    @Provides
    @CoreScope
    protected FirebaseTopicManager provideFirebaseTopicManager(EnvironmentManager environmentManager, @ForApplication Context context){
        return new FirebaseTopicManager(environmentManager, context);
    }
}
