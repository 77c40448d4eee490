package de.jaltavo.core.push.firebaseconnection;

import dagger.MembersInjector;

import de.jaltavo.core.push.messagehandling.PushMessageManager;

/**
 * Assigns the field directly, so pushMessageManager must stay non-private and in this package.
 */
public final class PBFirebaseMessagingService_MembersInjector
    implements MembersInjector<PBFirebaseMessagingService> {
  public static void injectPushMessageManager(
      PBFirebaseMessagingService instance, PushMessageManager pushMessageManager) {
    instance.pushMessageManager = pushMessageManager;
  }
}
