/*
 * Dagger members injector that sets the pushMessageManager field of PBFirebaseMessagingService,
 * which must be set before onMessageReceived can dispatch anything.
 */
package de.jaltavo.core.push.firebaseconnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.jaltavo.core.push.messagehandling.PushMessageManager;

public final class PBFirebaseMessagingService_MembersInjector
    implements MembersInjector<PBFirebaseMessagingService> {
  private final Provider<PushMessageManager> pushMessageManagerProvider;

  public PBFirebaseMessagingService_MembersInjector(Provider<PushMessageManager> pushMessageManagerProvider) {
    this.pushMessageManagerProvider = pushMessageManagerProvider;
  }

  @Override
  public void injectMembers(PBFirebaseMessagingService instance) {
    injectPushMessageManager(instance, pushMessageManagerProvider.get());
  }

  /**
   * Static setter that assigns the field directly; this works only because the field is
   * package-private and this class is in the same package.
   */
  public static void injectPushMessageManager(
      PBFirebaseMessagingService instance, PushMessageManager pushMessageManager) {
    instance.pushMessageManager = pushMessageManager;
  }
}
