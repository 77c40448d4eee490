/*
 * Dagger factory for PushTokenManager that holds the module and one Provider for each of its five
 * dependencies. On each get() call, it resolves every provider and passes the results to
 * providePushTokenManager.
 */
package de.jaltavo.core.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.push.topics.FirebaseTopicManager;

import javax.inject.Provider;

public final class PushModule_ProvidePushManagerFactory implements Factory<PushTokenManager> {
  private final PushModule module;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RestApiCore> restApiCoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseTopicManager> firebaseTopicManagerProvider;

  public PushModule_ProvidePushManagerFactory(
      PushModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<Context> contextProvider,
      Provider<FirebaseTopicManager> firebaseTopicManagerProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.restApiCoreProvider = restApiCoreProvider;
    this.contextProvider = contextProvider;
    this.firebaseTopicManagerProvider = firebaseTopicManagerProvider;
  }

  @Override
  public PushTokenManager get() {
    // Arguments go in the order the module method declares them. If the module returns null, a
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        module.providePushTokenManager(
            sharedPrefManagerProvider.get(),
            userManagerProvider.get(),
            restApiCoreProvider.get(),
            contextProvider.get(),
            firebaseTopicManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that the component uses to wire this factory with its providers; it only
   * stores them, and nothing is resolved until get() is called.
   */
  public static Factory<PushTokenManager> create(
      PushModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<Context> contextProvider,
      Provider<FirebaseTopicManager> firebaseTopicManagerProvider) {
    return new PushModule_ProvidePushManagerFactory(
        module,
        sharedPrefManagerProvider,
        userManagerProvider,
        restApiCoreProvider,
        contextProvider,
        firebaseTopicManagerProvider);
  }
}
