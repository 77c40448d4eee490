/*
 * Dagger factory for FirebaseTopicManager. On each get() call it resolves the EnvironmentManager
 * and Context providers, in that order, and passes both to the module's provide method. A null
 * result throws NullPointerException with the fixed message.
 */
package de.jaltavo.core.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.push.topics.FirebaseTopicManager;

import javax.inject.Provider;

public final class PushModule_ProvideTopicManagerFactory implements Factory<FirebaseTopicManager> {
  private final PushModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Context> contextProvider;

  public PushModule_ProvideTopicManagerFactory(
      PushModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseTopicManager get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseTopicManager(environmentManagerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without resolving anything; the component is expected to call this while it
   * wires the graph.
   */
  public static Factory<FirebaseTopicManager> create(
      PushModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Context> contextProvider) {
    return new PushModule_ProvideTopicManagerFactory(
        module, environmentManagerProvider, contextProvider);
  }
}
