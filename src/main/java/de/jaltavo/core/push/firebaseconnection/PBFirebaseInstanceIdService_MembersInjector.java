/*
 * Dagger members injector that fills the pushTokenManager field of PBFirebaseInstanceIdService
 * from a provider.
 */
package de.jaltavo.core.push.firebaseconnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.jaltavo.core.push.paceconnection.PushTokenManager;

public final class PBFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<PBFirebaseInstanceIdService> {
  private final Provider<PushTokenManager> pushTokenManagerProvider;

  public PBFirebaseInstanceIdService_MembersInjector(Provider<PushTokenManager> pushTokenManagerProvider) {
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public void injectMembers(PBFirebaseInstanceIdService instance) {
    // Asks the provider for a value on each call, so whether several services share one manager
    // depends on how that provider is scoped.
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
  }

  public static void injectPushTokenManager(
      PBFirebaseInstanceIdService instance, PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }
}
