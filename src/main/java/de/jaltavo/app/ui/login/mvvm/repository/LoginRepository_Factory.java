/*
 * Dagger factory for LoginRepository, holding one provider for each of its ten dependencies. Each
 * get or create builds a new repository and resolves nine providers with get() at that moment. The
 * ErrorCommand provider is passed unresolved, matching the constructor's Provider<ErrorCommand>
 * parameter, so no ErrorCommand is created here.
 */
package de.jaltavo.app.ui.login.mvvm.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.login.LoginRequirements;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory {
  private Provider<RestApiCore> restApiCoreProvider;
  /**
   * Kept as a Provider and never resolved in this factory.
   */
  private Provider<ErrorCommand> errorCommandProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Context> contextProvider;
  private Provider<LoginRequirements> loginRequirementsProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<TrackerDelegate> trackerProvider;
  private Provider<PushTokenManager> pushTokenManagerProvider;
  private Provider<TransformersInjectable> transformersProvider;

  private Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until create runs.
   */
  public LoginRepository_Factory(
      Provider<RestApiCore> restApiCoreProvider,
      Provider<ErrorCommand> errorCommandProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<LoginRequirements> loginRequirementsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerDelegate> trackerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    this.restApiCoreProvider = restApiCoreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.loginRequirementsProvider = loginRequirementsProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackerProvider = trackerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.transformersProvider = transformersProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public LoginRepository create() {
    // Resolves each provider anew per call, so whether repositories share instances depends on the
    // providers' own scoping; argument order follows the LoginRepository constructor.
    return new LoginRepository(restApiCoreProvider.get(), errorCommandProvider, gsonProvider.get(), contextProvider.get(), loginRequirementsProvider.get(), userManagerProvider.get(), trackerProvider.get(), pushTokenManagerProvider.get(), transformersProvider.get(), fingerprintManagerProvider.get());
  }
}
