package de.jaltavo.core.push.messagehandling;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;

/**
 * Assigns the field directly, so gsonParser must stay non-private and in this package.
 */
public final class PushMessageHandler_MembersInjector<T> implements MembersInjector<PushMessageHandler<T>> {
  public static <T> void injectGsonParser(PushMessageHandler<T> instance, GsonParser gsonParser) {
    instance.gsonParser = gsonParser;
  }
}
