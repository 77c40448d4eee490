/*
 * Dagger factory that builds a LoginRequirements from four providers. Each get() call asks every
 * provider for a value and constructs a new instance, so whether the dependencies are shared
 * depends on the providers passed in. The static create() wraps the providers in a new factory and
 * does no other work.
 */
package de.jaltavo.core.ui.login;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;

import javax.inject.Provider;

public final class LoginRequirements_Factory implements Factory<LoginRequirements> {
  private final Provider<RestApiCore> restApiProvider;

  private final Provider<TransformersInjectable> transformersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public LoginRequirements_Factory(
      Provider<RestApiCore> restApiProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.restApiProvider = restApiProvider;
    this.transformersProvider = transformersProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginRequirements get() {
    // Argument order must match the LoginRequirements constructor: rest API, transformers,
    // application context, then user manager.
    return new LoginRequirements(
    		restApiProvider.get(), transformersProvider.get(), contextProvider.get(), userManagerProvider.get());
  }

  public static Factory<LoginRequirements> create(
      Provider<RestApiCore> restApiProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new LoginRequirements_Factory(restApiProvider, transformersProvider, contextProvider, userManagerProvider);
  }
}
