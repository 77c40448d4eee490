package de.jaltavo.core.push.firebaseconnection;

import dagger.MembersInjector;

import de.jaltavo.core.push.paceconnection.PushTokenManager;

/**
 * Assigns the field directly, so pushTokenManager must stay non-private and in this package.
 */
public final class PBFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<PBFirebaseInstanceIdService> {
  public static void injectPushTokenManager(
      PBFirebaseInstanceIdService instance, PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }
}
